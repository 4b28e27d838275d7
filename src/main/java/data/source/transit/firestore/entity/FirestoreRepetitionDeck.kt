package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as ra6
import com.google.firebase.firestore.PropertyName as twa

/**
 * Only enabled defaults to true, so a deck built without it is enabled.
 */
@ra6
data class FirestoreRepetitionDeck(
    @twa("id")
    val id: String = "",
    @twa("type")
    val type: String = "",
    @twa("added")
    val added: Long = 0,
    @twa("enabled")
    val enabled: Boolean = true,
    @twa("cards")
    val cards: List<FirestoreRepetitionCard> = emptyList(),
)
