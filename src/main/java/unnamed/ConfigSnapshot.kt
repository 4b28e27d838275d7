package unnamed

/**
 * The products the onboarding paywalls and offers show; each screen reads the ids it needs. The
 * defaults are products of the catalogue by their role: the main plan with a trial, the plan without
 * one, the other plans, the offers, the infographics upsell and the Spanish plans.
 */
data class ConfigSnapshot(
    val mainSubscriptionId: String = "headway_annually_89_99_trial7_pro",
    val mainProductId: String = "headway_annually_89_99_trial7_pro",
    val defaultProductId: String = "headway_annually_89_99_trial7_pro",
    val primaryProductId: String = "headway_annually_89_99_trial7_pro",
    val firstProductId: String = "headway_annually_89_99_trial7_pro",
    val ctaSubscriptionId: String = "headway_annually_89_99_trial7_pro",
    val trialSkuAndroid: String = "headway_annually_89_99_trial7_pro",
    val trialProductId: String = "headway_annually_89_99_trial7_pro",
    val currencySkuAndroid: String = "headway_annually_89_99_trial7_pro",
    val screenSkuAndroid: String = "headway_annually_89_99_trial7_pro",
    val tabPrimaryPlan: String = "headway_annually_89_99_trial7_pro",
    val dialogPrimaryPlan: String = "headway_annually_89_99_trial7_pro",
    val nonTrialSubscriptionId: String = "headway_annually_59_99_pro",
    val plan: String = "headway_annually_59_99_pro",
    val yearlySku: String = "headway_annually_59_99_pro",
    val defaultSku: String = "headway_annually_59_99_pro",
    val tabletSku: String = "headway_annually_59_99_pro",
    val altSubscriptionId: String = "headway_3months_29",
    val extraProductId: String = "headway_3months_29",
    val secondProductId: String = "headway_3months_29",
    val secondaryProductId: String = "headway_3months_29",
    val dialogSecondaryPlan: String = "headway_3months_29",
    val additionalProductId: String = "headway_monthly_12_99_pro1",
    val thirdProductId: String = "headway_monthly_12_99_pro1",
    val monthlySku: String = "headway_monthly_12_99_pro1",
    val tariffSubscriptionId: String = "headway_monthly_12_99_pro1",
    val offerSubscriptionId: String = "headway_annually_49_99_offer",
    val offerSku: String = "headway_annually_49_99_offer",
    val offerSkuAndroid: String = "headway_annually_49_99_offer",
    val offerPlan: String = "headway_annually_49_99_offer",
    val promoProductId: String = "headway_annually_49_99_offer",
    val claimedSkuAndroid: String = "headway_annually_49_99_offer",
    val offerOneTimeAutoRenewSku: String = "headway_annually_49_99_offer",
    val offerOneTimeAutoRenewSkuVariant: String = "headway_annually_29_99_70_off",
    val offerOneTimeVariant: Boolean = false,
    val upsellPlan: String = "headway_annually_59_99_infographics",
    val upgradeProductId: String = "headway_annually_59_99_infographics",
    val espProductId: String = "headway_annually_79_99_es_trial",
    val espExtraProductId: String = "headway_3months_29_es",
)

/** Whether signing in is offered during onboarding. */
data class RemoteFlagConfig(val authOnboardingEnabled: Boolean = false)

/** Whether the app asks for a review once a summary is finished, and from which session on. */
data class ReviewConfig(
    val enabled: Boolean = false,
    val startVersion: Int = 0,
    val isInternalTest: Boolean = false,
)
