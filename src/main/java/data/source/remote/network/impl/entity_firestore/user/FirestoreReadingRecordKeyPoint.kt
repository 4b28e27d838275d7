/*
 * Identifies one read key point by book id and number, stored as "book" and "chapter"; all-default
 * values give the no-argument constructor deserialization needs.
 */
package data.source.remote.network.impl.entity_firestore.user

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreReadingRecordKeyPoint(
    @PropertyName("book") val bookId: String = "",
    @PropertyName("chapter") val keyPointNumber: Int = 0
)
