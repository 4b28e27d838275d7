package unnamed

import androidx.core.splashscreen.SplashScreen
import app.AppActivity

/** Keeps the splash screen up until the launcher helper of the activity is ready (kind 0). */
class SplashCondition(private val activity: AppActivity, private val kind: Byte) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !(activity.launcherHelper.value as LauncherHelper).ready.value
}
