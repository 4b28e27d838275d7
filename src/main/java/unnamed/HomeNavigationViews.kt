package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import flow.home.HomeScreen

/** The controls of the home screen's bottom navigation. */
enum class NavigationControl {
    FOR_YOU,
    EXPLORE,
    LIBRARY,
    PROFILE,
}

/** Told which control of a bottom navigation the user chose. */
interface OnControlChangeListener {
    fun onControlChange(control: NavigationControl)
}

/** The home screen's listener: the chosen control selects its tab on the home view model. */
class ControlChangeListenerImpl(@JvmField val owner: Any) : OnControlChangeListener {
    override fun onControlChange(control: NavigationControl) {
        val screen = when (control) {
            NavigationControl.FOR_YOU -> HomeScreen.FOR_YOU
            NavigationControl.EXPLORE -> HomeScreen.EXPLORE
            NavigationControl.LIBRARY -> HomeScreen.LIBRARY
            NavigationControl.PROFILE -> HomeScreen.PROFILE
        }
        (owner as HomeFragment).homeViewModel().selectScreen(screen, true)
    }
}

/** A text for the screen, resolved against a context when it is shown. */
interface UiText {
    fun resolve(context: Context): CharSequence
}

/** A string resource. */
class ResourceText(private val resId: Int) : UiText {
    override fun resolve(context: Context): CharSequence = context.getString(resId)
}

/** A text given as it is. */
class PlainText(private val text: CharSequence) : UiText {
    override fun resolve(context: Context): CharSequence = text
}

/** Texts shown one after the other. */
class CombinedText(private vararg val parts: UiText) : UiText {
    override fun resolve(context: Context): CharSequence =
        parts.joinToString("") { it.resolve(context) }
}

fun TextView.setUiText(text: UiText) {
    this.text = text.resolve(context)
}

/** Clicks closer together than this are taken as one. */
private const val SAFE_CLICK_INTERVAL_MS = 500L

/** A click listener that ignores a second click that follows the first too closely (a double tap). */
fun View.onSafeClick(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            action(view)
        }
    }
}

fun Context.themeColor(attr: Int, fallback: Int): Int = getThemeColor(attr, fallback)

fun Context.getDrawableKt(res: Int): Drawable? = getDrawableCompat(res)

/** Window insets as androidx core reads them ([impl]). */
class InsetsWrapper(@JvmField val impl: WindowInsetsCompat) {
    companion object {
        fun toWindowInsetsCompat(view: View?, insets: WindowInsets): InsetsWrapper =
            InsetsWrapper(WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}

/** What a view's lazy binding does when its view goes: nothing, a custom view keeps its binding. */
object BindingDefaults {
    @JvmField
    val NO_OP: (Any?) -> kotlin.Unit = {}
}
