/*
 * Holds one coaching question's text and a boolean choice, defaulting to empty text and false.
 */
package project.entity.system

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class CoachingQuestion(
    val text: String = "",
    val choice: Boolean = false,
)
