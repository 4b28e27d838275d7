/*
 * Describes the infographics upsell split, which is disabled by default. It carries bestseller and
 * sex-education SKU sets, and each set names a discounted product and a full-price product.
 */
package project.entity.system

import androidx.annotation.Keep

@Keep
data class InfographicsUpsellSplit(
    val available: Boolean = false,
    val bestsellerSkus: InfographicSkus = InfographicSkus("infographics_offer_14_99", "infographics_29_99", listOf("infographics_offer_14_99", "infographics_29_99", "infographics_bs_9_99", "infographics_bs_19_99")),
    val sexEduSkus: InfographicSkus = InfographicSkus("infographics_sex_ed_offer_14_99", "infographics_sex_ed_29_99", listOf("infographics_sex_ed_offer_14_99", "infographics_sex_ed_29_99", "infographics_se_9_99", "infographics_se_19_99"))
) {

    /**
     * In both defaults the discounted and full-price SKUs also appear in skus, followed by two
     * further entries.
     */
    @Keep
    data class InfographicSkus(
        val discountedPriceSku: String,
        val fullPriceSku: String,
        val skus: List<String>
    )

}
