/*
 * Pairs a list of highlights with a book; neither has a default, so both must be passed.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep

@Keep
data class HighlightsWithBook(
    val highlights: List<Highlight>,
    val book: Book,
)
