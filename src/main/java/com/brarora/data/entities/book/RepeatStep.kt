/*
 * Holds an immutable pairing of a progress value and a time span.
 */
package com.brarora.data.entities.book

import androidx.annotation.Keep

@Keep
data class RepeatStep(
    val progress: Int,
    val timeSpace: Long
)
