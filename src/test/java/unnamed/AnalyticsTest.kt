/*
 * Checks the Analytics fan-out and the screen-visibility tracking without any real SDK.
 * RecordingClient stands in for an analytics service and keeps every event and property map it is
 * given. The first test shows that each client receives the same event and user properties. The
 * second shows that an EventContext adds the item position to an event. The third drives a
 * LifecycleRegistry by hand to see ScreenLifecycleTracker turn start and stop into enter and exit
 * calls.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import project.analytics.events.HeadwayContext
import project.analytics.talsano.ScreenLifecycleTracker

class AnalyticsTest {

    /** Records what an analytics service is told. */
    private class RecordingClient : AnalyticsClient {
        /**
         * Each entry is the event's name together with its property map, captured when the call is
         * made.
         */
        val events = ArrayList<Pair<String, Map<String, Any>>>()
        val properties = ArrayList<Map<*, *>>()

        override fun trackEvent(event: EventSpec) {
            events.add(event.name to event.properties)
        }

        override fun setUserId(userId: String) {}

        override fun setUserProperties(properties: Map<*, *>) {
            this.properties.add(properties)
        }

        override fun setDeviceId(id: String) {}

        override fun setConfigGroupIdentifiers(identifiers: Array<String>) {}
    }

    @Test
    fun eventsAndUserPropertiesReachEveryClient() {
        val first = RecordingClient()
        val second = RecordingClient()
        // Analytics is given both clients, and every call below must reach each of them.
        val analytics = Analytics(listOf(first, second))

        // HeadwayEvent names itself through eventName() and adds to the base through params().
        analytics.log(HeadwayEvent(HeadwayContext.HOME, 0))
        // A plain map given to track becomes user properties rather than an event.
        analytics.track(mapOf("is_uk_locale" to true))

        val expected = "activity_tap" to mapOf<String, Any>("context" to "for_you_screen", "from" to "progress_click")
        assertEquals(listOf(expected), first.events)
        assertEquals(listOf(expected), second.events)
        // The property map reaches the client unchanged: one call, one map.
        assertEquals(listOf(mapOf("is_uk_locale" to true)), second.properties)
    }

    @Test
    fun eventContextReportsTheItemWithoutChangingTheSharedContext() {
        val client = RecordingClient()
        val context = EventContext(HeadwayContext.LIBRARY)
        // Bits 1, 2 and 4 keep id, title and slug; only the 1-based position is set.
        EventContext.update(context, null, null, null, 3, 7)

        // The event's properties gain context_extra_index 3. The null id, title and slug add no
        // keys.
        Analytics(listOf(client)).track(ScreenEvent(context, 0))

        assertEquals("library_view" to mapOf<String, Any>("context" to "library", "context_extra_index" to 3), client.events.single())
        // The update went to the EventContext built here, so the shared HeadwayContext.LIBRARY
        // constant keeps a null extra.
        assertEquals(null, HeadwayContext.LIBRARY.extra)
    }

    @Test
    fun aScreenShownAndHiddenIsReportedAsEnteredThenLeft() {
        val calls = ArrayList<String>()
        val tracker = ScreenLifecycleTracker(object : ScreenTracker {
            override fun trackEnter() { calls.add("enter") }
            override fun trackExit() { calls.add("exit") }
        })
        // createUnsafe skips the main-thread checks, so the registry can be driven directly from
        // the test thread.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }
        owner.lifecycle.addObserver(tracker)

        // ON_START reports the screen entered. The following ON_STOP reports it left, giving
        // exactly two calls in that order.
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        assertEquals(listOf("enter", "exit"), calls)
    }
}
