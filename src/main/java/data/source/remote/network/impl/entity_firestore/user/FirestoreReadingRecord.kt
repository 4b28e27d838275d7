/*
 * Maps a stored progress map: "chapters" entries become key points and "insights" holds insight
 * ids; unknown fields are skipped and missing lists default to empty.
 */
package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreReadingRecord (
    @PropertyName("chapters") val keyPoints: List<FirestoreReadingRecordKeyPoint> = emptyList(),
    @PropertyName("insights") val insightsIds: List<String> = emptyList()
)
