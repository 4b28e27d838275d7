/*
 * Subscription details from JSON; isActive is the one mutable field, mapped to is_active, and
 * nextBillingTime defaults to the epoch.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
data class SubscriptionInfo(
    val email: String = "",
    val recurringStatus: Boolean = false,
    val nextBillingTime: Date = Date(0),
    @get:Json(name = "is_active") @set:Json(name = "is_active") var isActive: Boolean = false,
)
