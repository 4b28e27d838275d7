/*
 * Holds an insight's id, page and atomic content items, all defaulted, and can join the items'
 * content into one text.
 */
package project.entity.book

import androidx.annotation.Keep
import project.entity.book.summary.AtomicContent

@Keep
data class Insight(
    val id: String = "",
    val page: Int = 0,
    val items: List<AtomicContent> = listOf()
) {

    /**
     * Separates items with a blank line, so items "A" and "B" give "A\n\nB"; no items give an
     * empty string.
     */
    fun text() = items.joinToString(separator = "\n\n") { it.content }
}
