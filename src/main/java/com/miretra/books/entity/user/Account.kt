/*
 * Account identifiers for Moshi JSON; newUser is false when the input omits it.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Account(val deviceId: String, val userId: String, val email: String, val newUser: Boolean = false)
