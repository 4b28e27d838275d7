/*
 * Holds one book id's list of highlights; every field has a default, and the timestamp is taken
 * when the deck is built.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@p
@Keep
data class HighlightsDeck(
    val bookId: String = "",
    val highlights: List<Highlight> = listOf(),
    val timestamp: Long = System.currentTimeMillis()
) {
}
