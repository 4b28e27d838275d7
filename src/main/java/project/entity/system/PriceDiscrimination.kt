/*
 * Bundles an on/off flag, a campaign prefix and two product IDs, each with a default.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class PriceDiscrimination(
    val available: Boolean = false,
    val campaignPrefix: String = "_PriceDisc",
    val productId: String = "headway_annually_59_99_trial7",
    val discountedProductId: String= "headway_annually_99_99_trial7"
) {
    /**
     * True only if the flag is on and the argument starts with the stored prefix.
     */
    fun isAvailable(campaignPrefix: String) = available
            && campaignPrefix.startsWith(this.campaignPrefix)
}
