package unnamed

import project.billing.entities.Subscription

/**
 * Picks a paywall's three plans, by id, out of the store's answer, in the order of the ids; the
 * kind names the paywall that asks. A plan the store did not return ends the stream with
 * NoSuchElementException.
 */
class ProductTripleFunction(
    val firstId: String,
    val secondId: String,
    val thirdId: String,
    val kind: Int
) : (List<Subscription>) -> Triple<Subscription, Subscription, Subscription> {

    override fun invoke(subscriptions: List<Subscription>): Triple<Subscription, Subscription, Subscription> =
        Triple(
            subscriptions.first { it.sku == firstId },
            subscriptions.first { it.sku == secondId },
            subscriptions.first { it.sku == thirdId },
        )
}
