/*
 * Serializable snapshot of a subscription that combines the payment provider, payment status and
 * subscription type enums with activity flags and a user type. Every property has a default, so a
 * missing key decodes to false, NONE or UNDEFINED.
 */
package project.entity.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import project.entity.old.user.PaymentStatus
import project.entity.old.user.SubscriptionType
import unnamed.UserType

@Serializable
data class SubscriptionStatus(
    @SerialName("isActive") val isActive: Boolean = false,
    @SerialName("isAutoRenewing") val isAutoRenewing: Boolean = false,
    @SerialName("payment_provider") @JvmField val paymentProvider: PaymentProvider = PaymentProvider.NONE,
    @SerialName("paymentStatus") @JvmField val paymentStatus: PaymentStatus = PaymentStatus.NONE,
    @SerialName("subscriptionType") @JvmField val subscriptionType: SubscriptionType = SubscriptionType.NONE,
    val userType: UserType = UserType.UNDEFINED,
    val isActiveExcludeFreeToUse: Boolean = false,
    val isAutoRenewingExcludeFreeToUse: Boolean = false,
)
