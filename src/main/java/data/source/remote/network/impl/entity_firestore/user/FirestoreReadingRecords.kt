/*
 * Pairs one progress snapshot, stored under "progress", with a numeric "date"; a missing date
 * reads as 0 and missing progress as empty lists.
 */
package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreReadingRecords(
    @PropertyName("date") val date: Long = 0,
    @PropertyName("progress") val record: FirestoreReadingRecord = FirestoreReadingRecord()
)
