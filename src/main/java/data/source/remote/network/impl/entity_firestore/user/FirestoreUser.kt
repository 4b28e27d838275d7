package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties as Entity
import com.google.firebase.firestore.PropertyName

/**
 * The record list is stored under "learningProgressState" and defaults to an empty list.
 */
@Entity
data class FirestoreUser(
    @PropertyName("id") val id: String = "",
    @PropertyName("learningProgressState") val readingRecords: List<FirestoreReadingRecords> =
        emptyList()
)
