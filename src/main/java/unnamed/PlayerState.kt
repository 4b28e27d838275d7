/*
 * Holds player UI state: the current book, a playing flag and click callbacks, each with a default
 * so PlayerState() needs no arguments; toString labels it State.
 */
package unnamed

data class PlayerState(
    val book: Pair<*, *>? = null,
    val onBookClick: (Pair<*, *>) -> Unit = {},
    val onRandomClick: () -> Unit = {},
    val isPlaying: Boolean = false,
    val onPlaybackClick: (book: Pair<*, *>, play: Pair<*, *>) -> Unit = { _, _ -> }
) {
    override fun toString(): String =
        "State(book=$book, onBookClick=$onBookClick, onRandomClick=$onRandomClick, isPlaying=$isPlaying, onPlaybackClick=$onPlaybackClick)"
}
