/*
 * Pairs a book with a whole list of its highlights.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@p
@Keep
data class HighlightsWithBook(
    val highlights: List<Highlight>,
    val book: Book
)
