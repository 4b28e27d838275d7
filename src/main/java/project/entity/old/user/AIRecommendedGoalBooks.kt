package project.entity.old.user

import unnamed.DataModel
import unnamed.SerializedKey

/**
 * The goal name is read from the stored "id" key. bookIds is null when that key is absent.
 */
@DataModel
data class AIRecommendedGoalBooks(
    @SerializedKey("bookIds")
    val bookIds: List<String>? = null,

    @SerializedKey("id")
    val goal: String = ""
)
