/*
 * LineHeightSpan that makes each line a fixed pixel height, rounded up, by scaling descent in
 * proportion and giving the rest to ascent.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeightPx;

    public FixedLineHeightSpan(float f) {
        this.lineHeightPx = f;
    }

    @Override
    public final void chooseHeight(CharSequence text, int i, int i2, int i3, int i4, Paint.FontMetricsInt fm) {
        int oldHeight = fm.descent - fm.ascent;
        // A zero or negative font height leaves the metrics unchanged, which also avoids dividing
        // by zero below.
        if (oldHeight <= 0) {
            return;
        }
        int newHeight = (int) (float) Math.ceil(this.lineHeightPx);
        // Example: ascent -8 and descent 2 give a height of 10; a line height of 15.2 rounds up to
        // 16, the ratio is 1.6, descent becomes ceil(3.2) = 4 and ascent becomes 4 - 16 = -12.
        int adjustedDescent = (int) Math.ceil((double) fm.descent * (newHeight * 1.0f / oldHeight));
        fm.descent = adjustedDescent;
        fm.ascent = adjustedDescent - newHeight;
    }
}
