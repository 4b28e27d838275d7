/*
 * Holds one card's repeat time, which defaults to now, its progress and hidden flag, and an
 * optional word and insight.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class ToRepeatItem(
    val id: String = "",
    val repeatTime: Long = System.currentTimeMillis(),
    val progress: Int = 0,
    val hidden: Boolean = false,
    val word: Word? = null,
    val insight: Insight? = null,
)
