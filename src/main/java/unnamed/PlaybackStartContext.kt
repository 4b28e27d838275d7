package unnamed

/** Where a book's playback was started from, and how. */
data class PlaybackStartContext(val source: String?, val startIndex: Int?, val startPositionMs: Int?)
