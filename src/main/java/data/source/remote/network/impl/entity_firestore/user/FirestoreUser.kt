package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties as Entity
import com.google.firebase.firestore.PropertyName as FieldName

/**
 * The record list is stored under "learningProgressState" and defaults to an empty list.
 */
@Entity
data class FirestoreUser(
    @FieldName("id") val id: String = "",
    @FieldName("learningProgressState") val readingRecords: List<FirestoreReadingRecords> =
        emptyList()
)
