package unnamed

/**
 * @param defaultPlan Plan that should be selected by default.
 * @param popularPlan Plan that should be marked as more popular.
 */
data class IntimacyCoachConfig(
    val isActive: Boolean,
    val attributionReferrals: List<String>,
    val attributionCampaigns: List<String>,
    val defaultPlan: ProductIdentifier,
    val popularPlan: ProductIdentifier
) : FeatureConfig {
    // Product ids of the default and the popular plan, without duplicates.
    val planIds = listOf(defaultPlan.productId, popularPlan.productId).distinct()
}
