/*
 * Wraps an optional position and duration, giving zero-defaulted, clamped values; a null or
 * at-most-one duration counts as maximum progress.
 */
package unnamed

data class KeyPointProgress(
    private val _position: Long? = null,
    private val _duration: Long? = null
) {

    val position get() = _position
    val duration get() = _duration

    val positionNonNull = (_position ?: 0L).coerceIn(0L, _duration)
    val durationNonNull = (_duration ?: 0L).coerceAtLeast(0L)
    val isMaxProgress = _duration == null || _duration <= 1

}
