/*
 * Holds the settings for a rating prompt: optional review configs for positive and negative
 * outcomes, plus day spacing, an attempt count and a book threshold.
 */
package unnamed

data class RatingPromptConfig(
    val platformPositive: ReviewConfig?,
    val platformNegative: ReviewConfig?,
    val daysBetweenShowing: Int,
    val showingAttempts: Int,
    val bookThreshold: Int,
) {
    override fun toString(): String =
        "RatingBased(platformPositive=$platformPositive, platformNegative=$platformNegative, " +
            "daysBetweenShowing=$daysBetweenShowing, showingAttempts=$showingAttempts, " +
            "bookThreshold=$bookThreshold)"
}
