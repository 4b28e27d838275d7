package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * Price discrimination experiment
 */
@Keep
data class PriceDiscrimination(
    val available: Boolean = false,
    val campaignPrefix: String = "_PriceDisc",
    val productId : String = "headway_annually_59_99_trial7",
    val discountedProductId: String = "headway_annually_99_99_trial7"
)
