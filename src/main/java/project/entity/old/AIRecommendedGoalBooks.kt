package project.entity.old

import com.google.firebase.firestore.IgnoreExtraProperties as av5
import com.google.firebase.firestore.PropertyName as iv9

/**
 * The JSON key "id" fills goal; a missing key leaves it empty.
 */
@av5
data class AIRecommendedGoalBooks (
    @iv9(value = "bookIds")
    val bookIds: List<String>? = null,
    @iv9(value = "id")
    val goal: String = "",
)
