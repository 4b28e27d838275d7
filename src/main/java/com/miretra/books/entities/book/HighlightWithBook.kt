/*
 * Pairs a single highlight with the book it belongs to.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@p
@Keep
data class HighlightWithBook(
    val highlight: Highlight,
    val book: Book
)
