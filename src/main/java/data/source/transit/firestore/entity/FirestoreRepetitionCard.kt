package data.source.transit.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties as ra6
import com.google.firebase.firestore.PropertyName as twa

/**
 * Every field has a default, so a card can be built with no arguments. Insight and word stay null
 * when absent.
 */
@ra6
data class FirestoreRepetitionCard(
    @twa("id")
    val id: String = "",
    @twa("repeatTime")
    val repeatTime: Long = 0,
    @twa("progress")
    val progress: Int = 0,
    @twa("hidden")
    val hidden: Boolean = false,
    @twa("insight")
    val insight: FirestoreRepetitionInsight? = null,
    @twa("word")
    val word: FirestoreVocabularyWord? = null,
)
