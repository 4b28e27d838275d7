package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties as Entity
import com.google.firebase.firestore.PropertyName

/**
 * Every field has a default, so a bare instance has date 0 and an empty record.
 */
@Entity
data class FirestoreReadingRecords(
    @PropertyName("date") val date: Long = 0,
    @PropertyName("progress") val record: FirestoreReadingRecord = FirestoreReadingRecord()
)
