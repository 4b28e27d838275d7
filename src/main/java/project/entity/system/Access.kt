/*
 * Access flags whose defaults lock offline and stats but not repetition.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class Access(
    val lockedRepetition: Boolean = false,
    val lockedOffline: Boolean = true,
    val lockedStats: Boolean = true,
    val freeApp: Boolean = false
)
