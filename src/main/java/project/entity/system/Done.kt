/*
 * Finished offline state for a book: it carries its data list, with progress fixed at 100.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
class Done(
    bookId: String,
    data: List<String>
) : OfflineState(bookId, data, 100)
