/*
 * Groups text pages into one summary, with an empty list by default.
 */
package com.miretra.books.entities.book.summary

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class SummaryText(
    val pages: List<PageText> = emptyList()
)
