package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as SerializedKey

/**
 * Holds the "recommendations" list. It is null when the key is absent.
 */
@IgnoreExtraProperties
data class AIRecommendedGoalsBooks(

    @SerializedKey("recommendations")
    val goals: List<AIRecommendedGoalBooks>? = null
)
