/*
 * Wraps a list of free books, defaulting to an empty list.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep
import com.miretra.books.entity.system.FreeBook

@Keep
data class FreeBooks(
    val freeBooks: List<FreeBook> = emptyList()
)
