/*
 * Both availability flags default to false and activationTime defaults to Long.MAX_VALUE.
 */
package project.entity.system

data class IntroChallengeConfig(
    val availableForPremium: Boolean = false,
    val availableForFree: Boolean = false,
    val activationTime: Long = Long.MAX_VALUE
)
