/*
 * Firestore model holding categories keyed by string; the empty default gives Kotlin a no-argument
 * constructor for deserialization.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreCategories(
    @PropertyName("categories")
    val categories: Map<String, FirestoreCategory> = emptyMap()
) {
    companion object
}
