/*
 * Top-level user document holding the "id" field and a list of dated progress snapshots stored
 * under "learningProgressState".
 */
package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreUser(
    @PropertyName("id") val id: String = "",
    @PropertyName("learningProgressState") val readingRecords: List<FirestoreReadingRecords> =
        emptyList()
)
