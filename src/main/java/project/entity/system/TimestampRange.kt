/*
 * Holds a millisecond range checked against the system clock.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class TimestampRange(
    val start: Long = Long.MIN_VALUE,
    val end: Long = Long.MIN_VALUE
) {
    /**
     * Both bounds are inclusive; the MIN_VALUE defaults make this false.
     */
    fun isNowInRange(): Boolean {
        val now = System.currentTimeMillis()
        return now in start..end
    }
}
