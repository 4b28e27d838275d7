/*
 * Holds one goal's recommended book ids, with the goal read from the Firestore field "id".
 */
package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class AIRecommendedGoalBooks (
    @PropertyName(value = "bookIds")
    val bookIds: List<String>? = null,
    @PropertyName(value = "id")
    val goal: String = "",
)
