package project.entity.system

import androidx.annotation.Keep

/** The book waits for its download to start. */
@Keep
class Queued(bookId: String) : OfflineState(bookId, listOf(), 0)
