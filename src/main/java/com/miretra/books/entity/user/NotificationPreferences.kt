/*
 * Per-category notification switches, all on by default, with no Moshi code-generation annotation.
 */
package com.miretra.books.entity.user

import androidx.annotation.Keep

@Keep
data class NotificationPreferences(
    val morningLearning: Boolean = true,
    val keepItUp: Boolean = true,
    val stayOnTrack: Boolean = true,
    val diveDeeper: Boolean = true
)
