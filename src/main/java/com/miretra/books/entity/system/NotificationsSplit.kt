/*
 * Carries a single availability flag, which is on when no value is supplied.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class NotificationsSplit(
    val available:Boolean = true,
)
