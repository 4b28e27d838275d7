package data.source.transit.firestore.entity

import unnamed.jA0
import unnamed.lu1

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
