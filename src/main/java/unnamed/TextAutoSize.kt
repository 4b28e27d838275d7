/*
 * Gives Java callers one static call that turns on uniform auto-sizing for a TextView, passing all
 * five values to TextViewCompat unchanged.
 */
package unnamed

import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** A text view's uniform auto-size (androidx's TextViewCompat). */
object TextAutoSize {
    @JvmStatic
    fun setUniformWithConfiguration(view: TextView, minTextSize: Int, maxTextSize: Int, stepGranularity: Int, unit: Int) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minTextSize, maxTextSize, stepGranularity, unit)
    }
}
