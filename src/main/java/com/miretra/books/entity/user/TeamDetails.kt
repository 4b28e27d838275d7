/*
 * Whether a team's subscription is active, false when the JSON omits the field.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TeamDetails(
    @get:Json(name = "isSubscriptionActive") val isSubscriptionActive: Boolean = false,
)
