/*
 * Holds one activity's state, level, optional subtitle, quiz id, book ids and duration in seconds
 * as an immutable value.
 */
package unnamed

data class ActivityData(
    val id: String,
    val state: ActivityState,
    val level: ActivityLevel,
    val subtitle: String?,
    val quizId: String,
    val bookIds: List<String>,
    val durationSeconds: Int
) {

    /**
     * Prints under the name Activity and lists every property in declaration order.
     */
    override fun toString(): String {
        return "Activity(id=" + id + ", state=" + state + ", level=" + level + ", subtitle=" + subtitle +
            ", quizId=" + quizId + ", bookIds=" + bookIds + ", durationSeconds=" + durationSeconds + ")"
    }
}
