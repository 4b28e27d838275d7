package unnamed

import com.brarora.analytics.AnalyticsDispatcher
import project.entity.system.PurchaseInfo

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

    /** A subscription bought on the screen with this context. */
    fun trackPurchase(context: AnalyticsContext, purchase: PurchaseInfo) =
        track(PurchaseSuccessEvent(context, purchase.sku, purchase.orderId, PurchaseSuccessEvent.SUBSCRIPTION))

    fun logSubscription(context: AnalyticsContext, subscription: PurchaseInfo) = trackPurchase(context, subscription)

    /** A one-time product bought on the screen with this context. */
    fun logInapp(context: AnalyticsContext, purchase: PurchaseInfo) =
        track(PurchaseSuccessEvent(context, purchase.sku, purchase.orderId, PurchaseSuccessEvent.INAPP))

    /** Tells every client which subscription the user holds and whether it renews. */
    fun updateUserProperties(subscription: PurchaseInfo) =
        track(mapOf("subscription" to subscription.sku, "subscription_auto_renewing" to subscription.isAutoRenewing))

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
