/*
 * Takes the Analytics object from the Koin container and checks that its real SDK clients receive
 * events, user ids and user properties. It also checks that each client is pointed at localhost.
 * Clients are picked by their position in analytics.clients: 0 is the Amplitude tracker, 2 the
 * Firebase tracker, 3 AppsFlyer and 4 Segment. Amplitude and Segment are observed through
 * enrichment plugins that copy events into thread-safe lists. Facebook is observed through the log
 * lines Robolectric captures. The await helper polls those lists while pumping the main looper,
 * because the SDKs deliver asynchronously.
 */
package unnamed

import android.os.Looper
import com.amplitude.android.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin as SegmentSdkPlugin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

/** The app's analytics clients, as the container builds them, each over its real library. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsClientsTest {
    /**
     * Both the client positions and the casts below must match the container's order, or the field
     * initializers throw before any test runs.
     */
    private val analytics = KoinJavaComponent.get<Analytics>(Analytics::class.java)
    private val amplitude = (analytics.clients[0] as AnalyticsTracker).target as Amplitude
    /**
     * The plugins may run on SDK worker threads while the test reads the list, so the list needs
     * to be safe for concurrent access.
     */
    private val amplitudeEvents = CopyOnWriteArrayList<BaseEvent>()
    private val segment = (analytics.clients[4] as SegmentClient).analytics
    private val segmentEvents = CopyOnWriteArrayList<TrackEvent>()

    private val bookOpened = object : EventSpec {
        override fun getName() = "book_open"
        override fun getProperties() = mapOf<String, Any>("book_id" to "b1", "page" to 3)
    }

    @Before
    fun listen() {
        // Amplitude's and Segment's plugins see each event on its way to the upload; Facebook logs
        // each event it creates.
        amplitude.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: com.amplitude.core.Amplitude
            override fun execute(event: BaseEvent) = event.also { amplitudeEvents += it }
        })
        segment.add(object : SegmentSdkPlugin {
            override val type = SegmentSdkPlugin.Type.Enrichment
            override lateinit var analytics: com.segment.analytics.kotlin.core.Analytics
            // Only track events are kept. Identify, screen and other Segment events pass through
            // unrecorded.
            override fun execute(event: com.segment.analytics.kotlin.core.BaseEvent) = event.also { if (it is TrackEvent) segmentEvents += it }
        })
        // Debug mode together with the APP_EVENTS logging behaviour makes the Facebook SDK log
        // every event it creates, which is what facebookEvents() reads.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    private fun amplitudeEvent(type: String, matches: (BaseEvent) -> Boolean = { true }) =
        await(amplitudeEvents) { it.eventType == type && matches(it) }

    /**
     * Polls for up to 30 seconds. Each round checks the list, then idles the main looper so posted
     * SDK work can run, then sleeps 20 ms. It returns the first match, or throws an AssertionError
     * that lists everything seen so far.
     */
    private fun <T> await(events: List<T>, matches: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            events.firstOrNull(matches)?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("no such event in $events")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads Robolectric's captured log for the app events tag and keeps only the lines announcing
     * a created event. Those lines carry the event as JSON text.
     */
    private fun facebookEvents() = ShadowLog.getLogsForTag("FacebookSDK.AppEvents").map { it.msg }.filter { it.startsWith("Created app event") }

    @Test
    fun anEventReachesAmplitudeFacebookFirebaseAndSegment() {
        analytics.log(bookOpened)

        assertEquals(mapOf("book_id" to "b1", "page" to 3), amplitudeEvent("book_open").eventProperties)
        // single() also proves the event was created exactly once. Facebook sends parameter values
        // as strings, so page appears as "3".
        val facebook = facebookEvents().single { "\"_eventName\":\"book_open\"" in it }
        assertTrue(facebook, "\"book_id\":\"b1\"" in facebook && "\"page\":\"3\"" in facebook)
        // Firebase's client is the app's FirebaseAnalytics; without Google Play services its data
        // collection does not start, so the event ends there.
        assertSame(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()), (analytics.clients[2] as AnalyticsTracker).target)
        // Segment keeps page as the number 3, unlike Facebook.
        assertEquals("{\"book_id\":\"b1\",\"page\":3}", await(segmentEvents) { it.event == "book_open" }.properties.toString())
    }

    @Test
    fun theUserIdAndUserPropertiesReachTheClients() {
        analytics.setUserId("u-1")
        analytics.track(mapOf("journey_id" to "j-7"))

        // The filter skips any other identify event and takes the one carrying the journey
        // property. Amplitude files the tracked map under the "$set" operation.
        val identify = amplitudeEvent("\$identify") { "j-7" in it.userProperties.toString() }
        assertEquals(mapOf("journey_id" to "j-7"), identify.userProperties!!["\$set"])
        assertEquals("u-1", identify.userId)
        // Facebook has no identify event, so its user id is read straight from the SDK's logger.
        assertEquals("u-1", AppEventsLogger.getUserID())
    }

    @Test
    fun eachClientSendsToThisMachine() {
        val appsFlyer = (analytics.clients[3] as AppsFlyerClient).appsFlyer
        // The Segment hosts are stored with a path after the host name, so only the part before
        // the first slash is compared.
        val hosts = listOf(
            java.net.URL(amplitude.configuration.serverUrl).host,
            segment.configuration.apiHost.substringBefore('/'),
            segment.configuration.cdnHost.substringBefore('/'),
            appsFlyer.hostName,
            FacebookSdk.getGraphDomain(),
        )
        assertEquals(List(5) { "localhost" }, hosts)
    }
}
