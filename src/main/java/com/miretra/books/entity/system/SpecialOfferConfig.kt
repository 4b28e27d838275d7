/*
 * Pairs an offer's SKU with the UI settings used to show it.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class SpecialOfferConfig(
    val sku: String = "",
    val ui: SpecialOfferUiConfig = SpecialOfferUiConfig()
) {
    /**
     * True if the SKU or the image is empty, as with the defaults.
     */
    val isEmpty: Boolean
        get() = sku.isEmpty() || ui.image.isEmpty()
}
