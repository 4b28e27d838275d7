/*
 * In-progress offline state for a book: it reports progress but always carries an empty data list.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
class Downloading(
    bookId: String,
    progress: Int
) : OfflineState(bookId, listOf(), progress)
