package unnamed

data class DailyMission2(
    val validUntil: Instant,
    val tasks: List<DailyMissionTask>,
) {
    /**
     * Computed once at construction; an empty task list counts as done.
     */
    val allTasksDone = tasks.all {
        it.isComplete
    }

    /**
     * The printed name is DailyMission, not the class name.
     */
    override fun toString(): String {
        return "DailyMission(validUntil=$validUntil, tasks=$tasks)"
    }
}
