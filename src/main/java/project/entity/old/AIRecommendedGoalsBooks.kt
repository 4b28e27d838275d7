package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties as av5
import com.google.firebase.firestore.PropertyName as iv9

/**
 * Read from "recommendations"; stays null when the key is absent, so callers must null-check.
 */
@av5
data class AIRecommendedGoalsBooks (
    @iv9(value = "recommendations")
    val goals: List<AIRecommendedGoalBooks>? = null,
)
