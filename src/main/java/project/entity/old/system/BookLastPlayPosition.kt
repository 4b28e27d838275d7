/*
 * Immutable value pairing a book identifier and key point number with a position.
 */
package project.entity.old.system

data class BookLastPlayPosition(
    val bookId: String,
    val keyPointNumber: Int,
    val lastPlayPosition: Long
) {
    /**
     * Empty companion object gives extension functions a place to attach.
     */
    companion object
}
