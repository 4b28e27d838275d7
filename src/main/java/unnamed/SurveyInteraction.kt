/*
 * Serializable survey payload linking a respondent's interactions to a user.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SurveyInteraction(
    val userId: String,
    val userKey: String,
    val respondentUuid: String,
    val interactions: List<Interaction>
) : SurveyPayload
