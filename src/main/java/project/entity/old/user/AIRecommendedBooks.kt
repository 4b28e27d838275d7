/*
 * Firestore maps book_ids into bookIds, skipping extra fields; an absent field stays null.
 */
package project.entity.old.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class AIRecommendedBooks(
    @PropertyName("book_ids")
    val bookIds: List<String>? = null
)
