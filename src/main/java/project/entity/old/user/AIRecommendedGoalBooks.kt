package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as SerializedKey

/**
 * The goal name is read from the stored "id" key. bookIds is null when that key is absent.
 */
@IgnoreExtraProperties
data class AIRecommendedGoalBooks(
    @SerializedKey("bookIds")
    val bookIds: List<String>? = null,

    @SerializedKey("id")
    val goal: String = ""
)
