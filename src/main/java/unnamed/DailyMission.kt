/*
 * Holds a task list with the instant it stays valid until and a flag for whether every task is
 * completed.
 */
package unnamed

import kotlinx.datetime.Instant

data class DailyMission(
    val validUntil: Instant,
    val tasks: List<DailyMissionTask>,
) {
    /**
     * Computed once at construction and never updated, and it is true when the task list is empty.
     */
    val allTasksDone = tasks.all {
        it.isCompleted
    }

    override fun toString(): String {
        return "DailyMission(validUntil=$validUntil, tasks=$tasks)"
    }
}
