package data.source.transit.firestore.entity

import unnamed.jA0
import unnamed.lu1

/**
 * Every field has a default, so an instance can be built without arguments.
 */
@jA0
data class FirestoreCategories(
    @lu1("categories")
    val categories: Map<String, FirestoreCategory> = emptyMap()
) {
    companion object
}
