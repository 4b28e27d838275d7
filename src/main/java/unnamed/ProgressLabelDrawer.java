/*
 * Draws a percentage label onto a canvas from three measured texts. The number is right-aligned to
 * 112dp, a "%" is centred at 140dp above it, and the suffix is centred at 141.5dp. All three use
 * the same measurer, each with its own style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressLabelDrawer implements Function1 {
    public final LabelTextMeasurer ui;
    public final int size;
    public final LabelTextStyle primaryStyle;
    public final LabelTextStyle secondaryStyle;
    public final String suffix;
    public final LabelTextStyle labelStyle;

    public ProgressLabelDrawer(LabelTextMeasurer ui, int size, LabelTextStyle primary, LabelTextStyle secondary, String suffix, LabelTextStyle label) {
        this.ui = ui;
        this.size = size;
        this.primaryStyle = primary;
        this.secondaryStyle = secondary;
        this.suffix = suffix;
        this.labelStyle = label;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope drawScope = (CanvasScope) obj;
        // The integer is drawn as its plain decimal text, e.g. 75 becomes "75".
        String strValueOf = String.valueOf(this.size);
        LabelTextMeasurer primaryLayout = this.ui;
        // The measured width sits in the upper 32 bits of packedSize.
        MeasuredText primary = LabelTextMeasurer.measure(primaryLayout, strValueOf, this.primaryStyle, 0, 0L, 1020);
        // Right-aligns the number: x = 112dp − width. At 3px per dp with a 60px-wide number, x =
        // 336 − 60 = 276px.
        TextDrawing.drawText(drawScope, primary, drawScope.dpToPx(112.0f) - ((int) (primary.packedSize >> 32)), drawScope.dpToPx(62.0f));
        MeasuredText pct = LabelTextMeasurer.measure(primaryLayout, "%", this.secondaryStyle, 0, 0L, 1020);
        // Centres the sign on 140dp; halving as float keeps odd widths exact, e.g. width 21 shifts
        // by 10.5px.
        TextDrawing.drawText(drawScope, pct, drawScope.dpToPx(140.0f) - (((int) (pct.packedSize >> 32)) / 2.0f), drawScope.dpToPx(40.0f));
        MeasuredText suffix = LabelTextMeasurer.measure(primaryLayout, this.suffix, this.labelStyle, 0, 0L, 1020);
        // The suffix is centred on 141.5dp, with its baseline offset just above the number's.
        TextDrawing.drawText(drawScope, suffix, drawScope.dpToPx(141.5f) - (((int) (suffix.packedSize >> 32)) / 2.0f), drawScope.dpToPx(61.0f));
        return Unit.INSTANCE;
    }
}
