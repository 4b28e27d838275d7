/*
 * A serializable record of one day's streak: its date, goal units and progress units.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreStreakDayStats(
    val date: String,
    val totalGoalUnits: Int,
    val progressUnits: Int,
) {
    companion object
}
