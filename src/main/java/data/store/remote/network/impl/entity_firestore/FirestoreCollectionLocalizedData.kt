package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as rg1

/**
 * All fields default to empty strings, giving a no-argument constructor; an unset text or image is
 * empty, never null.
 */
@Keep
@IgnoreExtraProperties
data class FirestoreCollectionLocalizedData(
    @rg1("title") @JvmField val title: String = "",
    @rg1("image") @JvmField val imageUrl: String = "",
    @rg1("overviewTitle") @JvmField val overviewLabel: String = "",
    @rg1("overviewImageLightTheme") @JvmField val overviewImageLightThemeUrl: String = "",
    @rg1("overviewImageDarkTheme") @JvmField val overviewImageDarkThemeUrl: String = "",
    @rg1("overviewSubtitle") @JvmField val overviewDescription: String = "",
)
