/*
 * Holds a single flag, off by default, marking whether the additional questions split is
 * available.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class AdditionalQuestionsSplit(
    val available: Boolean = false
)
