package data.source.remote.network.impl.entity_firestore.user

import unnamed.Empties
import unnamed.Entity
import unnamed.FieldName

/**
 * Stored field names differ from the property names; every property has a default, so a
 * no-argument instance exists.
 */
@Entity
data class FirestoreReadingRecord (
    @FieldName("chapters") val keyPoints: List<FirestoreReadingRecordKeyPoint> = Empties.list,
    @FieldName("insights") val insightsIds: List<String> = Empties.list
)
