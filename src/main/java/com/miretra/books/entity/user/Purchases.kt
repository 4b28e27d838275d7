/*
 * Purchased books as a string list, empty when the JSON omits it.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Purchases(val books: List<String> = listOf())
