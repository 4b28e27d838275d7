/*
 * Holds two SubscriptionDetails values as an ordered pair with data-class equality.
 */
package unnamed

data class SubsPair(
    val first: SubscriptionDetails,
    val second: SubscriptionDetails,
)
