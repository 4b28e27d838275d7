/*
 * Pairs an availability flag, false by default, with a start time that defaults to Long.MAX_VALUE,
 * the largest Long value.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class SpanishChallenges(
    val isAvailable: Boolean = false,
    val timeStartFrom: Long = Long.MAX_VALUE
)
