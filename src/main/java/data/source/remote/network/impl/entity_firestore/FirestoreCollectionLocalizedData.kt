/*
 * Holds one localized variant of a collection's text and images, including separate overview
 * images for light and dark themes.
 */
package data.source.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names; for example, overviewSubtitle fills overviewDescription.
 */
@Keep
data class FirestoreCollectionLocalizedData(
    @SerializedName("title") val title: String = "",
    @SerializedName("image") val imageUrl: String = "",
    @SerializedName("overviewTitle") val overviewLabel: String = "",
    @SerializedName("overviewImageLightTheme") val overviewImageLightThemeUrl: String = "",
    @SerializedName("overviewImageDarkTheme") val overviewImageDarkThemeUrl: String = "",
    @SerializedName("overviewSubtitle") val overviewDescription: String = ""
)
