/*
 * Wraps the stored "recommendations" list of per-goal book ids; it is null when that field is
 * absent.
 */
package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class AIRecommendedGoalsBooks (
    @PropertyName(value = "recommendations")
    val goals: List<AIRecommendedGoalBooks>? = null,
)
