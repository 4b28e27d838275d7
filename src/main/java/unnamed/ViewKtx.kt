package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.color.MaterialColors
import kotlin.math.roundToInt

/*
 * Kotlin view extensions: showing and hiding, drawables through AppCompat, theme colours, and dp
 * to pixels on the system display metrics.
 */

/** Visible when [visible], else gone. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleIf(condition: Boolean) = setVisible(condition)

/** Calls [action] with the view on each click. */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.showIf(condition: Boolean) = setVisible(condition)

fun View.displayIf(condition: Boolean) = setVisible(condition)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

/** Visible when [visible], else invisible, so the view keeps its space. */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Fades in to visible, or fades out and then goes. */
fun View.setVisibleAnimated(visible: Boolean) {
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(FADE_MILLIS).withEndAction(null)
    } else if (visibility == View.VISIBLE) {
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction { visibility = View.GONE }
    }
}

private const val FADE_MILLIS = 200L

fun Context.getCompatDrawable(res: Int): Drawable? = AppCompatResources.getDrawable(this, res)

fun Context.drawable(res: Int): Drawable? = AppCompatResources.getDrawable(this, res)

fun getDrawableCompat(context: Context, res: Int): Drawable? = AppCompatResources.getDrawable(context, res)

@JvmName("contextDrawableCompat")
fun Context.getDrawableCompat(res: Int): Drawable? = AppCompatResources.getDrawable(this, res)

fun loadDrawable(context: Context, res: Int): Drawable? = AppCompatResources.getDrawable(context, res)

/** The theme's colour for [attr]; throws when the view's theme lacks it. */
fun View.getThemeColor(attr: Int): Int = MaterialColors.getColor(this, attr)

/** The theme's colour for [attr], or [fallback] when the theme lacks it. */
fun Context.getThemeColor(attr: Int, fallback: Int): Int = MaterialColors.getColor(this, attr, fallback)

fun getColorFromAttr(context: Context, attr: Int, fallback: Int): Int = MaterialColors.getColor(context, attr, fallback)

@JvmName("contextColorFromAttr")
fun Context.getColorFromAttr(attr: Int, fallback: Int): Int = MaterialColors.getColor(this, attr, fallback)

fun View.getColorFromAttr(attr: Int, fallback: Int): Int = MaterialColors.getColor(context, attr, fallback)

fun Context.resolveColor(attr: Int, fallback: Int): Int = MaterialColors.getColor(this, attr, fallback)

fun View.resolveColor(attr: Int): Int = MaterialColors.getColor(this, attr)

/** This many dp in pixels, rounded. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.px: Int
    get() = dp

val Int.toDp: Int
    get() = dp
