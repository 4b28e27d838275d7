/*
 * Checks whether the current clock time lies between start and end, both inclusive. A range with
 * default values never matches.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class TimestampRange(
    val start: Long = Long.MIN_VALUE,
    val end: Long = Long.MIN_VALUE,
) {
    fun isNowInRange(): Boolean {
        val currentTime = System.currentTimeMillis()
        return start <= currentTime && currentTime <= end
    }
}
