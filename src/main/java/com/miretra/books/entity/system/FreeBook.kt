/*
 * Pairs a date string with an id string; both are optional at construction.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class FreeBook(
    val date: String = "",
    val id: String = ""
)
