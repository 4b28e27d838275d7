/*
 * Pairs the id required by Identifiable with a possibly null daily mission.
 */
package unnamed

data class DailyMissionItem(
    override val id: String,
    val mission: DailyMission?
) : Identifiable {

    override fun toString(): String {
        return "DailyMissionUiState(id=" + id + ", mission=" + mission + ")"
    }
}
