/*
 * Pairs a book with its progress as one library entry.
 */
package project.entity.book

import androidx.annotation.Keep

@Keep
data class LibraryItem(
    val progress: Progress,
    val book: Book
)
