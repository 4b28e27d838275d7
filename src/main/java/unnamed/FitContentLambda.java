/*
 * Composable restart lambda. It captures a content function's arguments and, when invoked with a
 * composer, calls FitContent.render again with those same arguments.
 */
package unnamed;

import app.rive.Fit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FitContentLambda implements Function2 {
    public final Modifier scribble;
    public final Integer strokeWidth;
    public final boolean $enabled;
    public final String $label;
    public final Fit fit;
    public final String $value;
    public final ComposableContentFunction color;
    public final Function0 onClick;
    public final Function0 $onLongValueChange;
    /**
     * This is the caller's changed mask. It gets bit 0 set on every replay.
     */
    public final int $$changed;
    /**
     * Both default masks are kept as shorts. On replay the low one passes through Coroutines.wrap
     * and the high one is passed unchanged.
     */
    public final short $$default$low;
    public final short $$default$high;

    public FitContentLambda(Modifier modifier, Integer num, boolean enabled, String label, Fit fit, String value, ComposableContentFunction composableContentFunction, Function0 function0, Function0 function02, int changed, int defaultLow, int defaultHigh) {
        this.scribble = modifier;
        this.strokeWidth = num;
        this.$enabled = enabled;
        this.$label = label;
        this.fit = fit;
        this.$value = value;
        this.color = composableContentFunction;
        this.onClick = function0;
        this.$onLongValueChange = function02;
        this.$$changed = changed;
        this.$$default$low = (short) defaultLow;
        this.$$default$high = (short) defaultHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Modifier modifier = this.scribble;
        Integer num = this.strokeWidth;
        boolean enabled = this.$enabled;
        String label = this.$label;
        Fit fit = this.fit;
        String value = this.$value;
        ComposableContentFunction composableContentFunction = this.color;
        Function0 function0 = this.onClick;
        // The changed mask is ORed with 1 before wrapping, so bit 0 is always set for the
        // re-invocation; for example, 6 becomes 7.
        FitContent.render(modifier, num, enabled, label, fit, value, composableContentFunction, function0, this.$onLongValueChange, composer, Coroutines.wrap(this.$$changed | 1), Coroutines.wrap(this.$$default$low), this.$$default$high);
        // The render result is discarded, and Unit is returned as the Kotlin function type
        // expects.
        return Unit.INSTANCE;
    }
}
