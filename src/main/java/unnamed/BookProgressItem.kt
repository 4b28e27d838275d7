package unnamed

/**
 * A book's progress as it is sent to the library backend: its state and format, how far it is
 * read, whether it is hidden or was ever finished, its rating, and when it was added and last
 * updated (epoch milliseconds).
 */
data class BookProgressItem(
    val id: String,
    val state: BookState,
    val format: BookFormat,
    val pagesCount: Int,
    val progressCount: Int,
    val isHidden: Boolean,
    val isEverFinished: Boolean,
    val rating: Int,
    val addedMillis: Long,
    val updatedMillis: Long,
)
