package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties as av5
import com.google.firebase.firestore.PropertyName

/**
 * Read from "recommendations"; stays null when the key is absent, so callers must null-check.
 */
@av5
data class AIRecommendedGoalsBooks (
    @PropertyName(value = "recommendations")
    val goals: List<AIRecommendedGoalBooks>? = null,
)
