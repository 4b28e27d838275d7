package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * Purchase information
 */
@Keep
data class PurchaseInfo(
    val sku: String,
    val token: String,
    val orderId: String,
    val isAutoRenewing: Boolean,
    val state: Int,
    val purchaseTime: Long
)
