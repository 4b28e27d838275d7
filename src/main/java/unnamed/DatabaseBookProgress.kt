/*
 * Immutable record of one book's progress: its format, state, page and progress counts, finished
 * and hidden flags, rating, and added and updated instants.
 */
package unnamed

import kotlinx.datetime.Instant

data class DatabaseBookProgress(
    val bookId: String,
    val format: BookFormat,
    val state: BookState,
    val pagesCount: Int,
    val progressCount: Int,
    val isEverFinished: Boolean,
    val isHidden: Boolean,
    val rating: Int,
    val added: Instant,
    val updated: Instant,
)
