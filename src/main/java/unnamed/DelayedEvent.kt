/*
 * Pairs an active event with a survey id and an expected delay in milliseconds.
 */
package unnamed

data class DelayedEvent(
    val activeEvent: ActiveEvent,
    val surveyId: String,
    val expectedDelayMs: Long,
)
