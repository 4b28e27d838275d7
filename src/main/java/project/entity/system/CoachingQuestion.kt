package project.entity.system

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties as qb2

/**
 * Defaults allow construction with no arguments: empty text and a false choice.
 */
@qb2
@Keep
data class CoachingQuestion(
    val text: String = "",
    val choice: Boolean = false,
)
