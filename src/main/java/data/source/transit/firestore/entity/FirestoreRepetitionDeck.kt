/*
 * Firestore mapping for a repetition deck that holds its cards as a nested list. Every property
 * has a default, and a missing enabled field reads as true.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreRepetitionDeck(
    @PropertyName("id")
    val id: String = "",
    @PropertyName("type")
    val type: String = "",
    @PropertyName("added")
    val added: Long = 0,
    @PropertyName("enabled")
    val enabled: Boolean = true,
    @PropertyName("cards")
    val cards: List<FirestoreRepetitionCard> = emptyList(),
)
