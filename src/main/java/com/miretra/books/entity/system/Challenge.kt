/*
 * Challenge settings: available by default, with a default IntroChallengeConfig when none is
 * given.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Challenge(
    val available: Boolean = true, val introChallengeConfig: IntroChallengeConfig = IntroChallengeConfig()
)
