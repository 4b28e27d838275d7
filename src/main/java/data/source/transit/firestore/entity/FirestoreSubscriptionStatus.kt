/*
 * Carries the subscription status nested in a FirestoreUser document; all fields default to null,
 * and only paymentProvider has a Firestore name that differs from its property name.
 */
package data.source.transit.firestore.entity

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class FirestoreSubscriptionStatus(
    @PropertyName("isActive") @JvmField val isActive: Boolean? = null,
    @PropertyName("isAutoRenewing") @JvmField val isAutoRenewing: Boolean? = null,
    @PropertyName("payment_provider") @JvmField val paymentProvider: String? = null,
    @PropertyName("subscriptionType") @JvmField val subscriptionType: String? = null,
)
