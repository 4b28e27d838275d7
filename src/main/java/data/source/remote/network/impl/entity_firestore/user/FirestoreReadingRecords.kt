package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties as Entity
import com.google.firebase.firestore.PropertyName as FieldName

/**
 * Every field has a default, so a bare instance has date 0 and an empty record.
 */
@Entity
data class FirestoreReadingRecords(
    @FieldName("date") val date: Long = 0,
    @FieldName("progress") val record: FirestoreReadingRecord = FirestoreReadingRecord()
)
