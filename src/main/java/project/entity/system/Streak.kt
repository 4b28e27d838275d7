/*
 * A streak spans from its newest day, start, back to its oldest, end.
 */
package project.entity.system

import java.util.concurrent.TimeUnit

data class Streak(
    val start: Long = 0,
    val end: Long = 0
) {
    val count: Int
        get() {
            if (start == 0L && end == 0L) return 0

            // Inclusive day count: a start two days after the end gives 3.
            return ((start - end) / TimeUnit.DAYS.toMillis(1) + 1).toInt()
        }
}
