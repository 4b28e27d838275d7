package unnamed

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * Shows the launcher activity's splash screen (androidx's SplashScreen) from install until the
 * keep-on-screen condition turns false.
 */
open class KeyHolder(private val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    /** Installs the splash screen; runs before the activity's super.onCreate. */
    fun install() {
        splashScreen = activity.installSplashScreen()
    }

    fun setKeepOnScreenCondition(condition: SplashScreen.KeepOnScreenCondition) {
        checkNotNull(splashScreen) { "install() must run first" }.setKeepOnScreenCondition(condition)
    }
}
