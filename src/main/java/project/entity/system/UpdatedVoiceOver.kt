/*
 * Holds an availability flag, off by default, and a start time defaulting to Long.MAX_VALUE.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class UpdatedVoiceOver(
    val isAvailable: Boolean = false,
    val timeStartFrom: Long = Long.MAX_VALUE
)
