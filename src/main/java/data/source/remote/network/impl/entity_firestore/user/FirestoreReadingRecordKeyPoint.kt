package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties as Entity
import com.google.firebase.firestore.PropertyName as FieldName

/**
 * Stored as "book" and "chapter"; a bare instance has an empty id and number 0.
 */
@Entity
data class FirestoreReadingRecordKeyPoint(
    @FieldName("book") val bookId: String = "",
    @FieldName("chapter") val keyPointNumber: Int = 0
)
