/*
 * Holds one text page: its number and its list of content items.
 */
package com.miretra.books.entities.book.summary

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class PageText(
    val page: Int = 0,
    val items: List<Content> = emptyList()
)
