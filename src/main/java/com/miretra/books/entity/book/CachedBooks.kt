/*
 * Holds a list of books for caching, empty by default.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep

@Keep
data class CachedBooks(
    val books: List<Book> = emptyList()
)
