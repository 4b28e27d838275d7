/*
 * Creates TimeValue values and reuses TimeValue.ZERO when both seconds and nanos are zero.
 */
package unnamed

object DurationFactory {
    fun of(second: Long, nanos: Long): TimeValue {
        if (second == 0L && nanos == 0L) return TimeValue.ZERO
        return TimeValue(second, nanos)
    }
}
