/*
 * Holds one coaching request: the user, its topic, a list of questions, a free-text question from
 * the user, a contact email, and order and deadline times. Every field has a default, so Firestore
 * can build it without arguments; only userId can be reassigned after construction.
 */
package project.entity.system

import androidx.annotation.Keep

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class CoachingOrder(
    var userId: String = "",
    val isAnswered: Boolean = false,
    val topic: String = "",
    val questions: List<CoachingQuestion> = emptyList(),
    val userQuestion: String = "",
    val email: String = "",
    val orderTime: Long = 0,
    val deadlineTime: Long = 0,
)
