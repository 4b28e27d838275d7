/*
 * Holds one page's insight as a list of content items.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p
import com.miretra.books.entities.book.summary.Content

@p
@Keep
data class Insight(
    val id: String = "",
    val page: Int = 0,
    val items: List<Content> = listOf()
) {

    /**
     * Joins the item contents with a blank line between them, so items "a" and "b" give "a\n\nb".
     */
    fun text() = items.joinToString("\n\n") { it.content }
}
