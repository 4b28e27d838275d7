package unnamed

import kotlinx.serialization.Serializable

/** A change to the user's profile on the backend; only the fields that are set are sent. */
@Serializable
data class UserUpdate(
    val timePeriodIds: List<String>? = null,
    val dailyGoal: Int? = null,
    val areas: List<String>? = null,
)
