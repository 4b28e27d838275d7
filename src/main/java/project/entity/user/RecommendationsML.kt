package project.entity.user

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties as lv3
import com.google.firebase.firestore.PropertyName

/**
 * bookIds is an empty list when constructed without a value.
 */
@lv3
@Keep
data class RecommendationsML(
    @PropertyName("book_ids") val bookIds: List<String> = emptyList(),
)
