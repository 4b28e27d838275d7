/*
 * Carries an id, title, state and untyped list of books as a BookListState.
 */
package unnamed

data class Books(
    val id: String,
    val title: String,
    val state: BookState,
    val books: ArrayList<*>
) : BookListState
