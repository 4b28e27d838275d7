/*
 * A single flag, false unless a value is given.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class SubCancellationExplanation(
        val showExplanation: Boolean = false,
)
