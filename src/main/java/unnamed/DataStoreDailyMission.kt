/*
 * Serializable form of a mission, which stores the validity limit as a Long instead of an Instant.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class DataStoreDailyMission(
    val validUntil: Long,
    val tasks: List<MissionTask>,
)
