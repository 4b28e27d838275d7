package unnamed

import android.app.Activity
import com.appsflyer.AppsFlyerLib
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The launcher activity's one-off start work: the attribution SDK reads the launch intent once
 * ([started] guards it), then [ready] turns true and the splash screen may go.
 */
class LauncherHelper(@JvmField val collector: LaunchDataCollector) {
    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    val ready = MutableStateFlow(false)
}

/** Hands the launcher activity to AppsFlyer, which reads the push campaign data of its intent. */
class LaunchDataCollector(private val appsFlyer: AppsFlyerLib) {
    fun collectDataFromLauncherActivity(activity: Activity) {
        appsFlyer.sendPushNotificationData(activity)
    }
}
