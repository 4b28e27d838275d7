package project.entity.system

import androidx.annotation.Keep

/** Nothing of the book is stored, or its download was cancelled. */
@Keep
class NotDownloaded(bookId: String) : OfflineState(bookId, listOf(), 0)
