package unnamed

import com.brarora.analytics.AnalyticsDispatcher

/**
 * Hands each analytics event and each change of the user's properties to every analytics client
 * the app builds, in their order. Screens call it by several names; all of them send the event.
 */
class Analytics(val clients: List<AnalyticsClient>) : EventLogger, EventTracker, AnalyticsDispatcher {

    override fun track(event: EventSpec) {
        for (client in clients) {
            client.trackEvent(event)
        }
    }

    /** Sets these user properties on every client. */
    fun track(properties: Map<String, Any?>) {
        for (client in clients) {
            client.setUserProperties(properties)
        }
    }

    fun setUserId(userId: String) {
        for (client in clients) {
            client.setUserId(userId)
        }
    }

    override fun log(event: EventSpec) = track(event)

    fun logEvent(event: EventSpec) = track(event)

    fun reportEvent(event: EventSpec) = track(event)

    fun post(event: EventSpec) = track(event)

    fun push(event: EventSpec) = track(event)

    fun perform(event: EventSpec) = track(event)

    fun send(event: EventSpec) = track(event)

    fun logPurchase(event: EventSpec) = track(event)

    operator fun plusAssign(event: EventSpec) = track(event)
}
