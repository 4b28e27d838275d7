/*
 * Single availability flag that stays false unless the source supplies true.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class AppUsageSplit(
    val available: Boolean = false
)
