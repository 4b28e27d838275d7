/*
 * Pairs a subscribed flag with purchase info, which can be null.
 */
package project.billing.entities

import androidx.annotation.Keep
import project.entity.system.PurchaseInfo

@Keep
data class SubscriptionState(
    val info: PurchaseInfo?,
    val isSubscribed: Boolean
)
