/*
 * Firestore mapping for one repetition card. Defaults on every property give Firestore the
 * no-argument constructor it needs, so absent fields read as empty id, zero, not hidden, and null
 * insight and word.
 */
package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class FirestoreRepetitionCard(
    @PropertyName("id")
    val id: String = "",
    @PropertyName("repeatTime")
    val repeatTime: Long = 0,
    @PropertyName("progress")
    val progress: Int = 0,
    @PropertyName("hidden")
    val hidden: Boolean = false,
    @PropertyName("insight")
    val insight: FirestoreRepetitionInsight? = null,
    @PropertyName("word")
    val word: FirestoreVocabularyWord? = null,
)
