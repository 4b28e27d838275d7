/*
 * Firestore-mapped record pairing a goal, read from the stored "id" field, with its recommended
 * book IDs.
 */
package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class AIRecommendedGoalBooks(
    @PropertyName("bookIds")
    val bookIds: List<String>? = null,

    @PropertyName("id")
    val goal: String = ""
)
