/*
 * Tracks the reading state of one book by id: page and progress counts, state, format, how it was
 * added, and visibility.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@p
@Keep
data class Progress(
    val pagesCount: Int = 0,

    val progressCount: Int = 0,

    val state: State = State.NON,

    val format: Format = Format.TEXT,

    val bookId: String = "",

    val added: Long = System.currentTimeMillis(),

    val updated: Long = 0,

    val addSource: Source = Source.USER,

    val hidden: Boolean = false,

    val everFinished: Boolean = false

)
