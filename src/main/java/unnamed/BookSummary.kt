/*
 * Holds one book's summary fields as an immutable value; toString prints them under the label
 * Book, not BookSummary.
 */
package unnamed

data class BookSummary(
    val id: String,
    val state: ReadingStatus,
    val imageUrl: String,
    val durationSeconds: Int,
    val author: String,
    val kpTotal: Int,
    val kpFinished: Int
) {
    override fun toString(): String =
        "Book(id=$id, state=$state, imageUrl=$imageUrl, durationSeconds=$durationSeconds, author=$author, kpTotal=$kpTotal, kpFinished=$kpFinished)"
}
