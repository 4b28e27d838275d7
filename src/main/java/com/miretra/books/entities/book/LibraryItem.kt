package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

/**
 * Pairs a book with its progress; neither field has a default.
 */
@p
@Keep
data class LibraryItem(
    val progress: Progress,
    val book: Book
)
