/*
 * Offline state for a book with progress fixed at 100 and its data list.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
class Done(
    bookId: String,
    data: List<String>
) : OfflineState(bookId, data, 100)
