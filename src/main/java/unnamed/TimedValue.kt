package unnamed

import kotlin.time.Duration

/**
 * A value with its measured time duration.
 */
data class TimedValue<out T>(val value: T, val duration: Duration)
