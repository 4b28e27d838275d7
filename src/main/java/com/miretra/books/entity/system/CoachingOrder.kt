/*
 * Coaching order: topic, questions, the user's own question, email, answered flag, and order and
 * deadline times.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * Unknown Firestore fields are skipped, and userId is the only field that can be reassigned.
 */
@IgnoreExtraProperties
@Keep
data class CoachingOrder(
    var userId: String = "",
    val isAnswered: Boolean = false,
    val topic: String = "",
    val questions: List<CoachingQuestion> = emptyList(),
    val userQuestion: String = "",
    val email: String = "",
    val orderTime: Long = 0L,
    val deadlineTime: Long = 0L
)
