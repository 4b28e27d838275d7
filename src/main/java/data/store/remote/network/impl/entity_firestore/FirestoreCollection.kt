package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName as rg1

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; localization
 * alone stays null, not empty, when unset.
 */
@Keep
@IgnoreExtraProperties
data class FirestoreCollection(
    @rg1("id") @JvmField val id: String = "",
    @rg1("enabled") @JvmField val enabled: Boolean = false,
    @rg1("order") @JvmField val order: Int = 0,
    @rg1("title") @JvmField val title: String = "",
    @rg1("image") @JvmField val imageUrl: String = "",
    @rg1("bookIds") @JvmField val booksIds: List<String> = emptyList(),
    @rg1("localization") @JvmField val localization: Map<String, FirestoreCollectionLocalizedData>? = null,
)
