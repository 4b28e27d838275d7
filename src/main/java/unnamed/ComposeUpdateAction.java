/*
 * Holds every argument of an UpdateAction composable call so the same call can be replayed later
 * with a new composer. invoke ignores the incoming changed value and instead passes the stored
 * flags with bit 1 set through ComposeUtils.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateAction implements Function2 {
    public final ListState state;
    public final boolean enabled;
    public final UiModifier modifier;
    public final String label;
    public final ColorSet colors;
    public final ShapeSpec shape;
    public final AppConstants textStyle;
    public final Function0 onClick;
    public final int flags;

    public ComposeUpdateAction(ListState state, boolean enabled, UiModifier modifier, String label, ColorSet colors, ShapeSpec shape, AppConstants textStyle, Function0 onClick, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext)composerArg;
        ((Integer)changedArg).intValue();
        int changed = this.flags;
        // For example, stored flags of 6 become 7 before the update; the changed argument unboxed
        // above has no effect on the result.
        int updatedFlags = ComposeUtils.updateChangedFlags(changed | 1);
        ActionComposables.UpdateAction(this.state, this.enabled, this.modifier, this.label, this.colors, this.shape, this.textStyle, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
