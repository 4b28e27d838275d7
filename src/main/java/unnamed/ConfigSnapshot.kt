package unnamed

/**
 * The products the onboarding paywalls and offers show; each screen reads the ids it needs. The
 * defaults are products of the catalogue: the main one with a trial, the offer, the other plans and
 * the Spanish ones.
 */
data class ConfigSnapshot(
    val mainSubscriptionId: String = "headway_annually_89_99_trial7_pro",
    val mainProductId: String = "headway_annually_89_99_trial7_pro",
    val defaultProductId: String = "headway_annually_89_99_trial7_pro",
    val ctaSubscriptionId: String = "headway_annually_89_99_trial7_pro",
    val trialSkuAndroid: String = "headway_annually_89_99_trial7_pro",
    val nonTrialSubscriptionId: String = "headway_annually_59_99_pro",
    val altSubscriptionId: String = "headway_3months_29",
    val extraProductId: String = "headway_3months_29",
    val additionalProductId: String = "headway_monthly_12_99_pro1",
    val offerSubscriptionId: String = "headway_annually_49_99_offer",
    val offerSku: String = "headway_annually_49_99_offer",
    val claimedSkuAndroid: String = "headway_annually_49_99_offer",
    val offerOneTimeAutoRenewSku: String = "headway_annually_29_99_offer",
    val offerOneTimeAutoRenewSkuVariant: String = "headway_annually_29_99_70_off",
    val plan: String = "headway_annually_59_99_pro",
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
