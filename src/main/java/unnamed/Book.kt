/*
 * Value type holding a book's id, cover URL and seen flag.
 */
package unnamed

data class Book(
    val bookId: String,
    val coverUrl: String,
    val isSeen: Boolean
)
