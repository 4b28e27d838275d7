package unnamed

import kotlin.Pair

/**
 * UI state of the player.
 */
data class UiStatePlayer(

    /**
     * Selected book.
     */
    val book: Pair<*, *>?,

    /**
     * Whether playback is running.
     */
    val isPlaying: Boolean
)
