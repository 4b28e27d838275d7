/*
 * Pairs one insight with the book it comes from.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@p
@Keep
data class InsightWithBook(
    val insight: Insight,
    val book: Book,
)
