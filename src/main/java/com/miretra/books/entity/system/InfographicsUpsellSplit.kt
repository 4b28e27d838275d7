/*
 * Availability flag plus discounted-price and full-price upsell SKU strings, each with a preset
 * default.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class InfographicsUpsellSplit(
    val available: Boolean = false,
    val discountedPriceUpsellSku: String = "infographics_offer_14_99",
    val fullPriceUpsellSku: String = "infographics_29_99",
)
