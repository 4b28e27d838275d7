/*
 * Holds one entry of a collection's localization map: a title and image, plus overview texts and
 * separate overview images for light and dark themes.
 */
package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@Keep
@IgnoreExtraProperties
data class FirestoreCollectionLocalizedData(
    @PropertyName("title") @JvmField val title: String = "",
    @PropertyName("image") @JvmField val imageUrl: String = "",
    @PropertyName("overviewTitle") @JvmField val overviewLabel: String = "",
    @PropertyName("overviewImageLightTheme") @JvmField val overviewImageLightThemeUrl: String = "",
    @PropertyName("overviewImageDarkTheme") @JvmField val overviewImageDarkThemeUrl: String = "",
    @PropertyName("overviewSubtitle") @JvmField val overviewDescription: String = "",
)
