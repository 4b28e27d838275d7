package unnamed

import android.content.Context
import com.miretra.books.R
import com.segment.analytics.kotlin.core.Telemetry
import com.segment.analytics.kotlin.core.utilities.toJsonElement
import kotlinx.serialization.json.jsonObject
import com.segment.analytics.kotlin.android.Analytics as segmentAnalytics

/**
 * The app's Segment client over Segment's SDK, with the app's write key: events are tracked with
 * their properties, the user id and the user properties are identified. Segment's SDK takes no
 * push token.
 */
class SegmentClient(context: Context) : AnalyticsClient {
    @JvmField
    val analytics = segmentAnalytics(context.getString(R.string.segment_write_key), context.applicationContext) {
        apiHost = context.getString(R.string.segment_api_host)
        cdnHost = context.getString(R.string.segment_cdn_host)
        Telemetry.host = apiHost
    }

    override fun trackEvent(event: EventSpec) = analytics.track(event.name, event.properties.toJsonElement().jsonObject)

    override fun setUserId(userId: String) = analytics.identify(userId)

    override fun setUserProperties(properties: Map<*, *>) =
        analytics.identify(properties.entries.associate { (key, value) -> key as String to value }.toJsonElement().jsonObject)

    override fun setDeviceId(id: String?) {}

    override fun setConfigGroupIdentifiers(identifiers: Array<String>) {}
}
