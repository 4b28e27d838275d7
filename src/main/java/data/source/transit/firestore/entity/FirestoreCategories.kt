package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as jA0
import com.google.firebase.firestore.PropertyName

/**
 * Every field has a default, so an instance can be built without arguments.
 */
@jA0
data class FirestoreCategories(
    @PropertyName("categories")
    val categories: Map<String, FirestoreCategory> = emptyMap()
) {
    companion object
}
