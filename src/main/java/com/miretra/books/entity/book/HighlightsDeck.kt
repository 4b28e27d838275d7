/*
 * Bundles a book id with a list of highlights and a timestamp. Every field has a default, so a
 * deck can be built with no arguments; the timestamp is then the wall-clock milliseconds at
 * construction.
 */
package com.miretra.books.entity.book

import project.entity.book.Highlight

import androidx.annotation.Keep

@Keep
data class HighlightsDeck(
    val bookId: String = "",
    val highlights: List<Highlight> = listOf(),
    val timestamp: Long = System.currentTimeMillis(),
)
