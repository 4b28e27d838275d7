/*
 * Value key built from PrecomputedText.Params that holds the paint, text direction, break strategy
 * and hyphenation frequency. equals compares these settings one by one: it reads the paint's size,
 * scale, skew, letter spacing, font feature settings, flags, locales and typeface rather than
 * comparing paint objects. It also requires the very same direction instance. hashCode and
 * toString render the paint's properties as well.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextParamsKey {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;

    public TextParamsKey(PrecomputedText.Params obj) {
        paint = obj.getTextPaint();
        textDirection = obj.getTextDirection();
        breakStrategy = obj.getBreakStrategy();
        hyphenationFrequency = obj.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextParamsKey)) {
            return false;
        }
        TextParamsKey textParamsKey = (TextParamsKey) obj;
        // The cheap integer checks run first, before any paint getters are called.
        if (this.breakStrategy != textParamsKey.breakStrategy || this.hyphenationFrequency != textParamsKey.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.paint;
        TextPaint textPaint2 = textParamsKey.paint;
        // Floats are compared with !=, so 0.0 and -0.0 count as equal and a NaN value never
        // matches. TextUtils.equals treats two null feature strings as equal.
        if (textPaint.getTextSize() != textPaint2.getTextSize() || textPaint.getTextScaleX() != textPaint2.getTextScaleX() || textPaint.getTextSkewX() != textPaint2.getTextSkewX() || textPaint.getLetterSpacing() != textPaint2.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textPaint2.getFontFeatureSettings()) || textPaint.getFlags() != textPaint2.getFlags()) {
            return false;
        }
        // getTextLocales returns a LocaleList, which is compared by value.
        if (!textPaint.getTextLocales().equals(textPaint2.getTextLocales())) {
            return false;
        }
        // A null typeface matches only another null; otherwise Typeface.equals decides.
        if (textPaint.getTypeface() == null) {
            if (textPaint2.getTypeface() != null) {
                return false;
            }
        } else if (!textPaint.getTypeface().equals(textPaint2.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by identity, not by value.
        return this.textDirection == textParamsKey.textDirection;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes each value and combines them in this order; the locales and typeface
        // may be null.
        return Objects.hash(Float.valueOf(this.paint.getTextSize()), Float.valueOf(this.paint.getTextScaleX()), Float.valueOf(this.paint.getTextSkewX()), Float.valueOf(this.paint.getLetterSpacing()), Integer.valueOf(this.paint.getFlags()), this.paint.getTextLocales(), this.paint.getTypeface(), Boolean.valueOf(this.paint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        // Produces text such as {textSize=14.0, textScaleX=1.0, ..., hyphenationFrequency=0}.
        StringBuilder sb = new StringBuilder("{");
        StringBuilder sb2 = new StringBuilder("textSize=");
        TextPaint textPaint = this.paint;
        sb2.append(textPaint.getTextSize());
        sb.append(sb2.toString());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
