/*
 * Three-argument composable lambda that chains an enter/exit animation modifier onto the incoming
 * ListState. The modifier is built from the visibility scope's transition, with fadeSpec holding
 * the enter animation and slideSpec the exit animation. The work runs inside a single composer
 * group, which is started before and ended after the modifier call so the two stay paired.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class EnterExitModifierLambda extends Lambda implements ComposableLambda3 {
    public final VisibilityScope transition;
    public final ExitAnimation slideSpec;
    public final EnterAnimation fadeSpec;

    public EnterExitModifierLambda(VisibilityScope visibilityScope, EnterAnimation enterAnimation, ExitAnimation exitAnimation) {
        super(3);
        this.transition = visibilityScope;
        this.fadeSpec = enterAnimation;
        this.slideSpec = exitAnimation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ListState listState = (ListState) obj;
        zs2 composer = (zs2) obj2;
        ((Number) obj3).intValue();
        GroupComposer groupComposer = (GroupComposer) composer;
        groupComposer.startGroup(1840112047);
        ListState result = listState.then(EnterExitAnimations.createModifier(this.transition.getTransition(), this.fadeSpec, this.slideSpec, null, "animateEnterExit", groupComposer, 0, 28));
        groupComposer.endGroup(false);
        return result;
    }
}
