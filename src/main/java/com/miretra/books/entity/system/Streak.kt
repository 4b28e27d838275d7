package com.miretra.books.entity.system

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

/**
 * start must be the later time. Partial days truncate, so 36 hours gives 1 + 1 = 2.
 */
@Keep
data class Streak(
    val start: Long = 0L,
    val end: Long = 0L
) {

    // Days covered from end to start, both inclusive; 0 when no streak is set
    fun count(): Int = if (start == 0L && end == 0L) 0
    else ((start - end) / TimeUnit.DAYS.toMillis(1) + 1).toInt()
}
