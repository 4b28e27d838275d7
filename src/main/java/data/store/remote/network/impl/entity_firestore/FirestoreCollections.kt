/*
 * Wraps one document whose collections field maps string keys to collection entries, left empty
 * when the field is absent.
 */
package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@Keep
@IgnoreExtraProperties
data class FirestoreCollections(
    @PropertyName("collections")
    @JvmField
    val collections: Map<String, FirestoreCollection> = emptyMap(),
) {
    companion object
}
