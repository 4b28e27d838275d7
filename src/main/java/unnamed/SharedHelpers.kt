package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/** Helpers of the screens: their views, their themed context and the system bars they ask for. */
object SharedHelpers {

    /** The view with this id in the fragment's view, looked up on first use of each view the fragment makes. */
    @JvmStatic
    fun <T : View> lazyViewModelStore(id: Int, fragment: Fragment): Lazy<T> = object : Lazy<T> {
        private var root: View? = null
        private var view: T? = null

        override val value: T
            get() = fragment.requireView().let { if (it !== root) { root = it; view = it.findViewById(id) }; view as T }

        override fun isInitialized() = root != null
    }

    /** Adds [args] to the fragment's arguments, making them when it has none. */
    @JvmStatic
    fun mergeArguments(fragment: Fragment, args: Bundle) {
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(args) }
    }

    @JvmStatic
    fun bindView(id: Int, fragment: Fragment): Lazy<View> = lazyViewModelStore(id, fragment)

    /**
     * The context a screen inflates its views in: the app's theme, made dark (true) or light (false)
     * when the screen forces one, else as the device has it (null).
     */
    @JvmStatic
    fun createThemedContext(context: Context, night: Boolean?): Context? {
        val themed = ContextThemeWrapper(context, context.theme)
        if (night != null) {
            val configuration = Configuration(context.resources.configuration)
            val mode = if (night) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
            configuration.uiMode = mode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            themed.applyOverrideConfiguration(configuration)
        }
        return themed
    }

    /** Gives the activity's status and navigation bars the colours and contrast a screen asks for. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applySystemBarsStyle(activity: Activity, style: SystemBarsConfig) {
        val window = activity.window
        window.statusBarColor = style.statusBarColor
        window.navigationBarColor = style.navigationBarColor
        window.isStatusBarContrastEnforced = style.enforceStatusBarContrast
        window.isNavigationBarContrastEnforced = style.enforceNavigationBarContrast
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = style.isLightStatusBar
            isAppearanceLightNavigationBars = style.isLightNavigationBar
        }
    }
}

/** The view with this id in the fragment's view, looked up on first use of each view the fragment makes. */
fun <T : View> lazyViewModelStore(id: Int, fragment: Fragment): Lazy<T> = SharedHelpers.lazyViewModelStore(id, fragment)
