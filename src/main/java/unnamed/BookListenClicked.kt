/*
 * A screen event that carries a single book id and compares by value.
 */
package unnamed

data class BookListenClicked(val bookId: String) : ScreenEvent
