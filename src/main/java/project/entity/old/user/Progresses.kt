/*
 * Timestamped progress whose infix helpers return merged copies, keeping date and receiver
 * unchanged.
 */
package project.entity.old.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Progresses(
    @SerialName("date") val date: Long = System.currentTimeMillis(),
    @SerialName("progress") val progress: Progress = Progress()
) {
    /**
     * Null or empty input returns this; otherwise merges via a set, so [a,b] addInsight [b,c]
     * gives [a,b,c].
     */
    infix fun addInsight(insightsIds: List<String>?): Progresses =
        insightsIds?.takeIf { insightsIds.isNotEmpty() }?.let {
            copy(
                progress = progress.copy(
                    insightsIds = progress.insightsIds.toMutableSet().also {
                        it.addAll(insightsIds)
                    }.toList()
                )
            )
        } ?: this

    /**
     * Null returns this; a KeyPoint equal by data-class equality to an existing one is not
     * duplicated.
     */
    infix fun addKeyPoint(keyPoint: KeyPoint?): Progresses =
        keyPoint?.let {
            copy(
                progress = progress.copy(
                    keyPoints = progress.keyPoints.toMutableSet().also {
                        it.add(keyPoint)
                    }.toList()
                )
            )
        } ?: this
}
