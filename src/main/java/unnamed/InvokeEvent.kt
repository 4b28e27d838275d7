/*
 * Serializable survey event identifying a user and respondent, with event names and a scheduled
 * flag.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class InvokeEvent constructor(
    val userId: String,
    val userKey: String,
    val respondentUuid: String,
    val events: List<String>,
    val isScheduled: Boolean
) : SurveyEvent
