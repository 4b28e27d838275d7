package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties as av5
import com.google.firebase.firestore.PropertyName

/**
 * The JSON key "id" fills goal; a missing key leaves it empty.
 */
@av5
data class AIRecommendedGoalBooks (
    @PropertyName(value = "bookIds")
    val bookIds: List<String>? = null,
    @PropertyName(value = "id")
    val goal: String = "",
)
