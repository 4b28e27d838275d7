/*
 * Pairs a Book with its repeat schedule; @Keep stops shrinking tools removing it.
 */
package com.brarora.data.entities.book

import androidx.annotation.Keep
import project.entity.book.Book

@Keep
data class BookToRepeat(
    val book: Book,
    val toRepeat: ToRepeat
)
