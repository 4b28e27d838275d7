/*
 * Immutable Event value holding one book id, compared by value.
 */
package unnamed

data class BookClicked(val bookId: String) : Event
