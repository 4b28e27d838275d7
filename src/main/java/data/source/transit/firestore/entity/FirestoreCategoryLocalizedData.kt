package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as jA0
import com.google.firebase.firestore.PropertyName as lu1

/**
 * Unlike FirestoreCategory, where it is labelled "image2", imageUrl here is labelled "image".
 */
@jA0
data class FirestoreCategoryLocalizedData(
    @lu1("title")
    val title: String = "",
    @lu1("image")
    val imageUrl: String = "",
)
