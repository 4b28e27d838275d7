/*
 * Compose UI for an infographic screen. showFeedback fills a scaffold whose title, action, pager
 * and controls slots are lambdas built from the state's infographic. showHeader draws a padded box
 * holding a bordered image of a panel. Both use the same restart pattern: open a group, fold each
 * argument's change status into a bitmask, and run the body only when shouldExecute allows it,
 * otherwise skipping to the group end. Each then registers a lambda that reruns the function with
 * the same arguments.
 */
package unnamed;

import com.miretra.books.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class FeedbackDialogs {
    /**
     * Nine feedback string resource ids, wrapped as a List from an Integer array.
     */
    public static final List FEEDBACK_RES_IDS = kotlin.collections.b.h(new Integer[]{Integer.valueOf(R.string.shorts_infographic_options_feedback_1), Integer.valueOf(R.string.shorts_infographic_options_feedback_2), Integer.valueOf(R.string.shorts_infographic_options_feedback_3), Integer.valueOf(R.string.shorts_infographic_options_feedback_4), Integer.valueOf(R.string.shorts_infographic_options_feedback_5), Integer.valueOf(R.string.shorts_infographic_options_feedback_6), Integer.valueOf(R.string.shorts_infographic_options_feedback_7), Integer.valueOf(R.string.shorts_infographic_options_feedback_8), Integer.valueOf(R.string.shorts_infographic_options_feedback_9)});
    /**
     * Seven colors, each built by ColorHelpers.Color from a packed long and wrapped in Color2.
     */
    public static final List FEEDBACK_COLORS = kotlin.collections.b.h(new Color2[]{new Color2(ColorHelpers.Color(4294933825L)), new Color2(ColorHelpers.Color(4283664247L)), new Color2(ColorHelpers.Color(4285770751L)), new Color2(ColorHelpers.Color(4288031082L)), new Color2(ColorHelpers.Color(4293818982L)), new Color2(ColorHelpers.Color(4288383988L)), new Color2(ColorHelpers.Color(4288260133L))});

    public static final void showFeedback(InfographicState infographicState, boolean z, Function1 function1, Composer composer, int i) {
        // getClass() dereferences each reference parameter, so a null fails at once with
        // NullPointerException.
        infographicState.getClass();
        function1.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(204713420);
        // Each parameter owns a three-bit slot: bits 1-3 for the state, 4-6 for z and 7-9 for
        // function1. In a slot, 2, 16 or 128 means unchanged and 4, 32 or 256 means changed, so
        // with i = 0 and nothing changed the mask is 146.
        int changes = i | (composerImpl.changedInstance(infographicState) ? 4 : 2) | (composerImpl.changed(z) ? 32 : 16) | (composerImpl.changedInstance(function1) ? 256 : 128);
        // Mask 147 keeps bit 0 plus the low flag of each slot, and it equals 146 only when all
        // three parameters are unchanged. Example: a changed state gives 4|16|128 = 148, and 148 &
        // 147 = 144, so the body runs.
        if (composerImpl.shouldExecute(changes & 1, (changes & 147) != 146)) {
            ShortsInfographic shortsInfographic = infographicState.infographic;
            // The scope is remembered against the state, and that one instance is shared by the
            // pager and controls slots.
            RepositoryScope rememberScope = ScopeFactory.rememberScope(infographicState, composerImpl);
            boolean hasBooks = !shortsInfographic.books.isEmpty();
            // changes & 112 isolates z's slot (16+32+64), so the effect sees whether z changed.
            AppHelpers2.resumedEffect(shortsInfographic.audioURL, z, composerImpl, changes & 112);
            ScaffoldComposable.render(null, null, false, ComposableLambdaKt.composableLambda(1737228057, new InfographicTitleLambda(shortsInfographic, (byte) 0), composerImpl), ComposableLambdaKt.composableLambda(460565919, new InfographicActionLambda(shortsInfographic, infographicState, function1, (byte) 5), composerImpl), true, ComposableLambdaKt.composableLambda(901200226, new InfographicPagerLambda((byte) 0, rememberScope, infographicState, hasBooks), composerImpl), ComposableLambdaKt.composableLambda(674215552, new InfographicControlsLambda(rememberScope, function1, infographicState, hasBooks, shortsInfographic, (byte) 0), composerImpl), composerImpl, 14380032, 7);
        } else {
            // Nothing changed, so the content emitted earlier is kept.
            composerImpl.skipToGroupEnd();
        }
        // When the runtime returns a scope, its block reruns showFeedback with the captured
        // arguments and the caller's original bits.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FeedbackRestartLambda(infographicState, z, function1, i, (byte) 0);
        }
    }

    public static final void showHeader(Panel panel, float f, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-365660918);
        // Uses the same slot layout as showFeedback: panel in bits 1-3 compared by reference, and
        // f in bits 4-6.
        int changes = (composerImpl.changedRef(panel) ? 4 : 2) | i | (composerImpl.changed(f) ? 32 : 16);
        if (composerImpl.shouldExecute(changes & 1, (changes & 19) != 18)) {
            // Symmetric padding of 6 is applied first, then 40 and f + 16, so f = 8 yields 24 for
            // the latter.
            Modifier then = PaddingKt.paddingDefault(PaddingKt.symmetricPaddingDefault(LayoutModifiers.root, 6.0f, 0.0f, 2), 0.0f, 40.0f, 0.0f, f + 16.0f, 5);
            MeasurePolicy rememberBoxMeasurePolicy = IndicationKt.rememberBoxMeasurePolicy(Alignment.TopStart, false);
            int i2 = Long.hashCode(composerImpl.compositeKeyHashCode);
            PersistentCompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            Modifier materializeModifier = NodeApplier.materializeModifier(composerImpl, then);
            ComposeUiNode.Companion.getClass();
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.uiNodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, composition locals and key hash are set on the node, then updateNode
            // runs, and only after that is the modifier set.
            CommonUtils3.setImpl(composerImpl, rememberBoxMeasurePolicy, UiNodeSetters.setMeasurePolicy);
            CommonUtils3.setImpl(composerImpl, currentCompositionLocalScope, UiNodeSetters.setResolvedCompositionLocals);
            CommonUtils3.setImpl(composerImpl, i2, UiNodeSetters.setCompositeKeyHash);
            CommonUtils3.updateNode(composerImpl);
            CommonUtils3.setImpl(composerImpl, materializeModifier, UiNodeSetters.setModifier);
            // The image gets weight 0.75, a border in the theme's onSurfaceDefault color with 16
            // rounded corners, and 10 inner padding.
            ImageComposable.render(panel.imageUrl, null, PaddingKt.padding(Dimens.border(MiscUtils.modifierWithWeight(ColorTokens.baseModifier, 0.75f, false), ((HeadwayColors) composerImpl.consume(Surface.LocalColors)).onSurfaceDefault, RoundedCornerShapeKt.RoundedCornerShape(16.0f)), 10.0f), null, ContentScale.Fit, composerImpl, 1572912, 1976);
            // Closes the node opened by startReusableNode.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new HeaderRestartLambda(panel, f, i, (byte) 0);
        }
    }
}
