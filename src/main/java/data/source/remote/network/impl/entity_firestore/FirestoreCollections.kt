/*
 * Wraps the parsed collections map, empty by default.
 */
package data.source.remote.network.impl.entity_firestore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FirestoreCollections(
    @SerializedName("collections")
    val collections: Map<String, FirestoreCollection> = emptyMap()
) {
    /**
     * An empty companion lets extension functions target FirestoreCollections.Companion.
     */
    companion object
}
