/*
 * Subscription state for Moshi; paymentStatus and payment_provider stay mutable, a missing
 * provider becomes NONE, and the @get:Json names match the property names.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscriptionStatus(
    @get:Json(name = "isActive")
    val isActive: Boolean = false,
    @get:Json(name = "isAutoRenewing")
    val isAutoRenewing: Boolean = false,
    val subscriptionType: String = "",
    var paymentStatus: String = "",
    var payment_provider: PaymentProvider = PaymentProvider.NONE
)
