/*
 * Holds progress as key points under "chapters" and insight ids under "insights", both defaulting
 * empty.
 */
package project.entity.old.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Progress(
    @SerialName("chapters") val keyPoints: List<KeyPoint> = emptyList(),
    @SerialName("insights") val insightsIds: List<String> = emptyList()
)
