/*
 * Turns a stored playback record into a PlaybackState by copying most fields as they are and
 * resolving the stored mode and content names to enum entries. Elapsed and remaining times are
 * clamped so the result never holds a null or negative clock for either.
 */
package unnamed

object PlaybackStateMapper : Mapper<StoredPlaybackState, PlaybackState> {
    @JvmField
    val ZERO: Clock = clockOf(0L)

    override fun map(from: StoredPlaybackState): PlaybackState {
        val id = from.id
        // Unknown or missing names fall back to the defaults
        val mode = PlaybackMode.entries.firstOrNull { it.name == from.modeName } ?: PlaybackMode.NON
        val content = PlaybackContent.entries.firstOrNull { it.name == from.contentName } ?: PlaybackContent.TEXT
        val position = from.position
        val length = from.length
        val isPlaying = from.isPlaying
        val isLooping = from.isLooping
        val speed = from.speed
        var elapsed = from.elapsed
        // A missing elapsed time or one below ZERO, such as a negative stored value, is replaced
        // by ZERO.
        if (elapsed == null || elapsed < ZERO) {
            elapsed = ZERO
        }
        // Remaining starts at ZERO and takes the stored value only when it is present and not
        // below ZERO.
        var remaining = ZERO
        val storedRemaining = from.remaining
        if (storedRemaining != null && storedRemaining >= ZERO) {
            remaining = storedRemaining
        }
        return PlaybackState(id, mode, content, position, length, isPlaying, isLooping, speed, elapsed, remaining)
    }
}
