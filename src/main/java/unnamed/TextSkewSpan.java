/*
 * Adds a fixed amount to the paint's existing horizontal text skew in both drawing and measuring,
 * so measured widths match the drawn text and nested spans add their skews together.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextSkewSpan
  extends MetricAffectingSpan
{
  public final float skew;
  
  public TextSkewSpan(float paramFloat)
  {
    this.skew = paramFloat;
  }
  
  public final void updateDrawState(TextPaint paramTextPaint)
  {
    paramTextPaint.setTextSkewX(paramTextPaint.getTextSkewX() + this.skew);
  }
  
  public final void updateMeasureState(TextPaint paramTextPaint)
  {
    paramTextPaint.setTextSkewX(paramTextPaint.getTextSkewX() + this.skew);
  }
}
