/*
 * Pairs one insight with the id of its book, both defaulting empty.
 */
package com.miretra.books.entity.book

import project.entity.book.Insight

import androidx.annotation.Keep

@Keep
data class DailyInsight(
    val insight: Insight = Insight(),
    val bookId: String = ""
)
