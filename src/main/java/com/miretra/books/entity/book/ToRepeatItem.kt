/*
 * Holds one card to repeat: a due time that defaults to construction time, a progress count, a
 * hidden flag, and an optional word or insight.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep

@Keep
data class ToRepeatItem(
    val id: String = "",
    val repeatTime: Long = System.currentTimeMillis(),
    val progress: Int = 0,
    val hidden: Boolean = false,
    val word: Word? = null,
    val insight: Insight? = null,
)
