package unnamed

/** A book's playback ended: [finishedByUser] when the user ended the session, else the book played to its end. */
data class PlayerStateHolder(
    val bookId: String,
    val finishedByUser: Boolean,
    val startContext: PlaybackStartContext?,
    val extra: Any?,
)
