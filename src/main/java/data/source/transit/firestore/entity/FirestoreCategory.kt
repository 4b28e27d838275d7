package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as jA0
import com.google.firebase.firestore.PropertyName as lu1

/**
 * Every field has a non-null default: empty strings, zero order and empty collections.
 */
@jA0
data class FirestoreCategory(
    @lu1("name")
    val id: String = "",

    @lu1("order")
    val order: Int = 0,

    @lu1("booksIds")
    val booksIds: List<String> = emptyList(),

    @lu1("title")
    val title: String = "",

    @lu1("image2")
    val imageUrl: String = "",

    @lu1("localization")
    val localization: Map<String, FirestoreCategoryLocalizedData> = emptyMap()
)
