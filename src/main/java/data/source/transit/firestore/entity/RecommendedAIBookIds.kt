/*
 * Firestore maps the book_ids field into bookIds, ignoring other fields; a missing field stays
 * null.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class RecommendedAIBookIds(
    @PropertyName("book_ids")
    val bookIds: List<String>? = null
)
