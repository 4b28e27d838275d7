/*
 * Pairs a question's text with a boolean choice; both are optional at construction.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import unnamed.EntityModel

@EntityModel
@Keep
data class CoachingQuestion(
    val text: String = "",
    val choice: Boolean = false
)
