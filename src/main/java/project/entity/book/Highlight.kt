/*
 * Records a highlighted text span on a book page, stamped with the current time unless a timestamp
 * is given.
 */
package project.entity.book

import androidx.annotation.Keep

@Keep
data class Highlight(
    val bookId: String = "",
    val page: Int = 0,
    val index: Int = 0,
    val start: Int = 0,
    val end: Int = 0,
    val text: String = "",
    val timestamp:Long = System.currentTimeMillis()
)
