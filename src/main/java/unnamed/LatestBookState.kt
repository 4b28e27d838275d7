/*
 * Bundles an optional book paired with a number, plus two actions that default to doing nothing.
 */
package unnamed

data class LatestBookState(
    val bookWithProgress: Pair<Book, Int>? = null,
    val onRandomBookRequestedAction: () -> Unit = { },
    val onReadBookAction: () -> Unit = { }
)
