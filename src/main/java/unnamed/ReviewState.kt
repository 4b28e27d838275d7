/*
 * Immutable review state: placement, the dates to show and a flow-passed flag.
 */
package unnamed

data class ReviewState(
    val placement: Priority,
    val showDates: List<LearningEventProject>,
    val flowWasPassed: Boolean,
)
