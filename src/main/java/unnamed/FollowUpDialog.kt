/*
 * Serializable question-and-answer pair shown in a follow-up dialog.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class FollowUpDialog(
    val question: String,
    val answer: String
)
