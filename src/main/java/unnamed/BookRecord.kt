package unnamed

import project.entity.book.State

/**
 * A book of the user's library with its progress: pages read of the total, the format it is read
 * in, its state, whether it is saved or was finished, the playback position and when it changed.
 */
data class BookRecord(
    val id: String,
    val progress: Int,
    val total: Int,
    val format: ContentKind,
    val status: State,
    val saved: Boolean,
    val finished: Boolean,
    val position: Int?,
    val updatedAt: Long,
) {
    fun isInLibrary(): Boolean = status != State.NON

    fun isCompleted(): Boolean = status == State.FINISHED
}
