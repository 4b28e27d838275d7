package data.store.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import unnamed.Pp0
import unnamed.rg1

/**
 * collections defaults to an empty map, so it is never null.
 */
@Keep
@Pp0
data class FirestoreCollections(
    @rg1("collections")
    @JvmField
    val collections: Map<String, FirestoreCollection> = emptyMap(),
) {
    companion object
}
