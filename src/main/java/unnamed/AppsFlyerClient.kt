package unnamed

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.miretra.books.R

/**
 * The app's AppsFlyer client over AppsFlyer's SDK, set up with the app's dev key: it takes the
 * events, the user id (its customer user id), the user properties (its additional data, each
 * value as text) and the device's push token (for its uninstall measurement).
 */
class AppsFlyerClient(private val application: Application) : AnalyticsClient {
    @JvmField
    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance().apply { setHost("", application.getString(R.string.appsflyer_host)) }.init(application.getString(R.string.appsflyer_dev_key), null, application)

    override fun trackEvent(event: EventSpec) = appsFlyer.logEvent(application, event.name, event.properties)

    override fun setUserId(userId: String) = appsFlyer.setCustomerUserId(userId)

    /** Entries with a null value are dropped, and no values leave the additional data as it is. */
    override fun setUserProperties(properties: Map<*, *>) {
        val values = properties.entries.mapNotNull { (key, value) -> value?.let { key as String to it.toString() } }.toMap()
        if (values.isNotEmpty()) {
            appsFlyer.setAdditionalData(values)
        }
    }

    override fun setDeviceId(id: String?) = appsFlyer.setAndroidIdData(id)

    override fun setConfigGroupIdentifiers(identifiers: Array<String>) {}

    override fun updateToken(token: String) = appsFlyer.updateServerUninstallToken(application, token)
}
