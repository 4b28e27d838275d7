/*
 * Holds one collection read from Firestore: its enabled flag, sort order, title, image URL, book
 * ids and an optional map of localized data keyed by string.
 */
package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

/**
 * Defaults on every parameter give the no-argument constructor Firestore needs to deserialize, and
 * stored fields without a matching property are ignored.
 */
@Keep
@IgnoreExtraProperties
data class FirestoreCollection(
    @PropertyName("id") @JvmField val id: String = "",
    @PropertyName("enabled") @JvmField val enabled: Boolean = false,
    @PropertyName("order") @JvmField val order: Int = 0,
    @PropertyName("title") @JvmField val title: String = "",
    @PropertyName("image") @JvmField val imageUrl: String = "",
    @PropertyName("bookIds") @JvmField val booksIds: List<String> = emptyList(),
    @PropertyName("localization") @JvmField val localization: Map<String, FirestoreCollectionLocalizedData>? = null,
)
