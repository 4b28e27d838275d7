/*
 * Access flags: by default offline and stats are locked, repetition is unlocked and the app is not
 * free.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Access(
    val lockedRepetition: Boolean = false,
    val lockedOffline: Boolean = true,
    val lockedStats: Boolean = true,
    val freeApp: Boolean = false
)
