/*
 * Challenge settings, available by default, with a default intro challenge config.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class Challenge(
    val available: Boolean = true,
    val introChallengeConfig: IntroChallengeConfig = IntroChallengeConfig()
)
