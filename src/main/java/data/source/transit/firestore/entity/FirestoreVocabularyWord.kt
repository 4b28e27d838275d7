package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as ra6
import com.google.firebase.firestore.PropertyName as twa

/**
 * Defaults are empty or zero, so an added value of 0 looks the same as an unset one.
 */
@ra6
data class FirestoreVocabularyWord(
    @twa("word")
    val word: String = "",
    @twa("sentence")
    val sentence: String = "",
    @twa("added")
    val added: Long = 0,
)
