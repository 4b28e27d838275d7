package unnamed

import project.billing.entities.Subscription

/**
 * Picks a paywall's two plans, by id, out of the store's answer; the kind names the paywall that
 * asks. A plan the store did not return ends the stream with NoSuchElementException.
 */
class ProductPairFunction(
    val kind: Int,
    val firstId: String,
    val secondId: String
) : (List<Subscription>) -> SubscriptionPair {

    override fun invoke(subscriptions: List<Subscription>): SubscriptionPair =
        SubscriptionPair(subscriptions.first { it.sku == firstId }, subscriptions.first { it.sku == secondId })
}
