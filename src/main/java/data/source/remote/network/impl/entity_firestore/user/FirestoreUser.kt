package data.source.remote.network.impl.entity_firestore.user

import unnamed.Empties
import unnamed.Entity
import unnamed.FieldName

/**
 * The record list is stored under "learningProgressState" and defaults to an empty list.
 */
@Entity
data class FirestoreUser(
    @FieldName("id") val id: String = "",
    @FieldName("learningProgressState") val readingRecords: List<FirestoreReadingRecords> =
        Empties.list
)
