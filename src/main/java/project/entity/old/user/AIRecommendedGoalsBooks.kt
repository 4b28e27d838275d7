/*
 * Firestore-mapped wrapper for the "recommendations" list of per-goal book lists, which stays null
 * when that field is absent.
 */
package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class AIRecommendedGoalsBooks(

    @PropertyName("recommendations")
    val goals: List<AIRecommendedGoalBooks>? = null
)
