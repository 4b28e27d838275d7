/*
 * Stores the last playback position for one numbered key point of a book.
 */
package project.entity.system

data class BookLastPlayPosition(
    val bookId: String,
    val keyPointNumber: Int,
    val lastPlayPosition: Long,
) {
    companion object;
}
