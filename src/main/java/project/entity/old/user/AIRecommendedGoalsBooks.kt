package project.entity.old.user

import unnamed.DataModel
import unnamed.SerializedKey

/**
 * Holds the "recommendations" list. It is null when the key is absent.
 */
@DataModel
data class AIRecommendedGoalsBooks(

    @SerializedKey("recommendations")
    val goals: List<AIRecommendedGoalBooks>? = null
)
