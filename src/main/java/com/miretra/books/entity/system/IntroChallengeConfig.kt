/*
 * By default the intro challenge is off for both free and premium users, and its activation time
 * is Long.MAX_VALUE.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class IntroChallengeConfig(
    val availableForPremium: Boolean = false,
    val availableForFree: Boolean = false,
    val activationTime: Long = Long.MAX_VALUE,
)
