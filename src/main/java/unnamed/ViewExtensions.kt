package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import kotlin.math.roundToInt

/**
 * Small view helpers: click handlers, showing and hiding, dp to pixels and reading a view's
 * styled attributes.
 */
object ViewExtensions {
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) {
        view.setOnClickListener { action() }
    }

    @JvmStatic
    fun setOnClickAction(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils.toPx(dp.toFloat()).roundToInt()

    /** Shown or gone. The arguments after [visible] are unused here, as [mask] marks them defaulted. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, animate: Boolean, duration: Int, mask: Int) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setShown(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** Tints the view's background with one colour. */
    @JvmStatic
    fun setBackgroundTintColor(view: View, color: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }

    /** Hands the attributes, resolved against [styleable], to [reader] and recycles them after. */
    @JvmStatic
    fun obtainStyledAttributes(attrs: AttributeSet?, context: Context, styleable: IntArray, reader: TypedArray.() -> Any?) {
        val array = context.obtainStyledAttributes(attrs, styleable)
        try {
            array.reader()
        } finally {
            array.recycle()
        }
    }
}

/** Shown or gone; the arguments after [visible] are a lowered call's defaults, unused here. */
fun changeVisibility(view: View, visible: Boolean, animate: Boolean, duration: Int, mask: Int) =
    ViewExtensions.setVisible(view, visible, animate, duration, mask)

fun switchVisibility(view: View, visible: Boolean, animate: Boolean, duration: Int, mask: Int) =
    ViewExtensions.setVisible(view, visible, animate, duration, mask)

/** The default locale, which formats dates and weekdays. */
fun currentLocale(): java.util.Locale = java.util.Locale.getDefault()
