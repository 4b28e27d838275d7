/*
 * Pairs a highlight with the book it belongs to.
 */
package com.miretra.books.entity.book

import project.entity.book.Book
import project.entity.book.Highlight

import androidx.annotation.Keep

@Keep
data class HighlightWithBook(
    val highlight: Highlight,
    val book: Book,
)
