/*
 * Pairs a SKU with UI settings, both defaulting to empty.
 */
package project.entity.system

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SpecialOfferConfig(
    val sku: String = "",
    val ui: SpecialOfferUiConfig = SpecialOfferUiConfig()
) : Serializable {
    /**
     * True when either the SKU or the image is empty.
     */
    fun isEmpty() = sku.isEmpty() || ui.image.isEmpty()
}
