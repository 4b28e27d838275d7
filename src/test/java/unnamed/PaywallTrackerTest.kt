package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The landing paywall's tracker: its events reach the backend's stand-in through the app's client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class PaywallTrackerTest {

    @get:Rule
    val backend = TestBackend()

    @Test
    fun landingEventsReachTheBackend() {
        val tracker = GlobalContext.get().get<UserSettingsManager>()
        val plan = "headway_annually_89_99_trial7_pro"
        tracker.requestSync(plan)
        tracker.requestUpdate(plan)
        tracker.requestDelete(plan)

        val events = backend.server.state.of<MutableList<JsonObject>>("returning-user", "paywallEvents") { ArrayList() }
        backend.idleUntil { synchronized(events) { events.size } == 3 }
        val sent = synchronized(events) { events.map { it["eventType"]!!.jsonPrimitive.content to it["productID"]!!.jsonPrimitive.content } }
        // Each request is sent on its own, so they may come in any order.
        assertEquals(setOf("paywall_seen" to plan, "plans_pricing_viewed" to plan, "paywall_exited" to plan), sent.toSet())
        assertEquals(3, sent.size)
    }
}
