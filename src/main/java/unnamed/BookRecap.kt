/*
 * Holds a book recap: its book, title, body text, and top and user highlight lists.
 */
package unnamed

data class BookRecap(
    val book: Dispatcher,
    val title: String,
    val body: String,
    val highlightsTop: ArrayList<String>,
    val highlightsUser: ArrayList<String>
) {
    override fun toString(): String =
        "Recap(book=$book, title=$title, body=$body, highlightsTop=$highlightsTop, highlightsUser=$highlightsUser)"
}
