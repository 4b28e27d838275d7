/*
 * Serializable learning plan holding step counts, a status, upcoming summaries and tasks.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Plan(
    val id: String,
    val title: String,
    val learningPlanTitle: String,
    val totalSteps: Int,
    val finishedSteps: Int,
    val state: TaskStatus,
    val nextSummaries: List<EventDateModel>,
    val tasks: List<TaskModel>,
)
