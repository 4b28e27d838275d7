/*
 * Serializable record of one survey interaction, with its time in milliseconds.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Interaction(
    val surveyId: String,
    val timestampMs: Long,
    val type: InteractionType
)
