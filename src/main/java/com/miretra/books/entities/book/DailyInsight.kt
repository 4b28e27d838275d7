/*
 * Pairs an Insight with its book's id; both fields have defaults.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class DailyInsight(
    val insight: Insight = Insight(),
    val bookId: String = "",
) {

}
