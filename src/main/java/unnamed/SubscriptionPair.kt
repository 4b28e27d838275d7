package unnamed

import project.billing.entities.Subscription

/** The two plans a paywall offers side by side. */
data class SubscriptionPair(val first: Subscription, val second: Subscription)
