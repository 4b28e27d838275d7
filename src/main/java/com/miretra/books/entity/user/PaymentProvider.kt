/*
 * Payment providers; each @Json name sets the exact string Moshi uses when reading and writing
 * that constant.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
enum class PaymentProvider {
    @Json(name = "Apple") APPLE,
    @Json(name = "Google") GOOGLE,
    @Json(name = "Solid") SOLID,
    @Json(name = "") NONE
}
