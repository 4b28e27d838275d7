/*
 * Coaching settings: hidden by default, with a fallback sku when none is supplied.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Coaching(
    val show: Boolean = false, val sku: String = "ask_experts_20"
)
