/*
 * Holds the arguments of one TypeUtil.render call other than the Composer, so that call can be
 * repeated later. invoke takes the Composer from its first argument and passes every stored field
 * to render, in constructor order, followed by that Composer and the updated change flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    public final Function0 onAction;
    public final CoroutineContext2 model;
    public final boolean enabled;
    public final ModifierFactory colors;
    public final ShapeSpec shape;
    public final TextStyleSpec textStyle;
    public final PaddingValues padding;
    public final ActionCallback modifier;
    public final int changed;

    public ComposableCallWrapper(
            Function0 onAction,
            CoroutineContext2 model,
            boolean enabled,
            ModifierFactory colors,
            ShapeSpec shape,
            TextStyleSpec textStyle,
            PaddingValues padding,
            ActionCallback modifier,
            int changed) {
        this.onAction = onAction;
        this.model = model;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.textStyle = textStyle;
        this.padding = padding;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer content = (Composer) arg0;
        ((Number) arg1).intValue();
        // The stored flags get bit 1 set and pass through DisplayUtils.updateChanged before going
        // to render as its last argument; for example, changed 4 becomes 5 before that call.
        int updatedChanged = DisplayUtils.updateChanged(this.changed | 1);
        TypeUtil.render(this.onAction, this.model, this.enabled, this.colors,
                this.shape, this.textStyle, this.padding, this.modifier, content, updatedChanged);
        return Unit.INSTANCE;
    }
}
