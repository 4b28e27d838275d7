/*
 * Text span that moves the baseline by a fraction of the font ascent, the same way for drawing and
 * for measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final float ratio;

    public BaselineShiftSpan(float ratio) {
        this.ratio = ratio;
    }

    public void updateDrawState(TextPaint textPaint) {
        // Ascent is negative, so a positive ratio gives a negative shift that raises the text:
        // ascent -20 and ratio 0.5 give -10, and ceil rounds a fraction like -10.4 toward zero, to
        // -10.
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.ratio);
    }

    public void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (float) Math.ceil(textPaint.ascent() * this.ratio);
    }
}
