/*
 * Pairs purchase info, which may be null, with a separate subscribed flag.
 */
package project.billing_5.entities

import project.entity.system.PurchaseInfo

data class SubscriptionState(
    val info: PurchaseInfo?,
    val isSubscribed: Boolean
)
