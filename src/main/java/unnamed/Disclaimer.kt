/*
 * Pairs a disclaimer's settings with whether the user accepted them.
 */
package unnamed

data class Disclaimer(
    val settings: DisclaimerSettings,
    val accepted: Boolean
) : DisclaimerItem
