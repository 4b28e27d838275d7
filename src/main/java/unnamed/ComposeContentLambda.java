/*
 * Stores every argument of a text composable call. When invoked with a composer, it calls
 * ComposeUiUtils2.fetchStringAsync again with those same arguments, so the content can be redrawn
 * later from this one object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final TextStyling $overflow;
    public final Function1 $custom;
    public final byte $top;
    public final boolean $textSelectable;
    public final int $maxLines;
    public final byte $start;
    public final TextAlignment $textAlign;
    public final int $value;
    public final short $end;

    public ComposeContentLambda(String str, Modifier modifier, TextStyling textStyling, Function1 function1, int i, boolean z, int i2, int i3, TextAlignment textAlignment, int i4, int i5) {
        this.$text = str;
        this.$modifier = modifier;
        this.$overflow = textStyling;
        this.$custom = function1;
        // The int arguments for top and start are cast to byte and end to short, so values outside
        // those ranges wrap.
        this.$top = (byte) i;
        this.$textSelectable = z;
        this.$maxLines = i2;
        this.$start = (byte) i3;
        this.$textAlign = textAlignment;
        this.$value = i4;
        this.$end = (short) i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer2 = (Composer2) obj;
        ((Integer) obj2).getClass();
        // The stored changed value is ORed with 1 and passed through
        // AbstractLogger.updateChangedFlags before the call; the integer argument is only
        // null-checked.
        ComposeUiUtils2.fetchStringAsync(this.$text, this.$modifier, this.$overflow, this.$custom, this.$top, this.$textSelectable, this.$maxLines, this.$start, this.$textAlign, composer2, AbstractLogger.updateChangedFlags(this.$value | 1), this.$end);
        return Unit.INSTANCE;
    }
}
