/*
 * Sealed base for a book's offline status, pairing the book id with a data list and an integer
 * progress.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
sealed class OfflineState(
    val bookId: String,
    val data: List<String>,
    val progress: Int
)
