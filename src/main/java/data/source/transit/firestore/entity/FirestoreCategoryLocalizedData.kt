/*
 * Per-language title and image for a category, held as the values of
 * FirestoreCategory.localization; unknown stored keys are ignored.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreCategoryLocalizedData(
    @PropertyName("title")
    val title: String = "",
    @PropertyName("image")
    val imageUrl: String = "",
)
