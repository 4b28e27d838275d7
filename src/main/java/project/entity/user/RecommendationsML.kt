/*
 * Firestore document that holds a list of book ids under book_ids; it is empty when absent, and
 * other fields are ignored.
 */
package project.entity.user

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
@Keep
data class RecommendationsML(
    @PropertyName("book_ids") val bookIds: List<String> = emptyList(),
)
