/*
 * Firestore mapping for the word nested in a card, with its sentence and added value; defaulted
 * properties let Firestore build it when fields are missing.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreVocabularyWord(
    @PropertyName("word")
    val word: String = "",
    @PropertyName("sentence")
    val sentence: String = "",
    @PropertyName("added")
    val added: Long = 0,
)
