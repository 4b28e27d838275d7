/*
 * Firestore model of a single category. Every field has a default, so a no-argument constructor
 * exists, and stored keys with no matching field are ignored.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreCategory(
    @PropertyName("name")
    val id: String = "",

    @PropertyName("order")
    val order: Int = 0,

    @PropertyName("booksIds")
    val booksIds: List<String> = emptyList(),

    @PropertyName("title")
    val title: String = "",

    @PropertyName("image2")
    val imageUrl: String = "",

    @PropertyName("localization")
    val localization: Map<String, FirestoreCategoryLocalizedData> = emptyMap()
)
