/*
 * A highlighted text span in a book; timestamp defaults to the current epoch milliseconds at
 * construction.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class Highlight(
    val bookId: String = "",
    val page: Int = 0,
    val index: Int = 0,
    val start: Int = 0,
    val end: Int = 0,
    val text: String = "",
    val timestamp: Long = System.currentTimeMillis(),
) {

}
