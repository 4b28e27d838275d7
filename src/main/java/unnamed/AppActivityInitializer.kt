package unnamed

import app.AppActivity
import com.appsflyer.AppsFlyerLib
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Builds the launcher activity's lazy values: kind 0 its launcher helper, kind 1 its view model
 * (AppViewModel from the dependency container, kept in the activity's view model store).
 */
class AppActivityInitializer(private val activity: AppActivity, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = when (kind.toInt()) {
        0 -> LauncherHelper(LaunchDataCollector(AppsFlyerLib.getInstance()))
        else -> activity.getViewModel<AppViewModel>()
    }
}
