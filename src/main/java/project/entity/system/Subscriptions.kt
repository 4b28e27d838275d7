/*
 * Holds the store product identifiers the app works with, as a data class whose constructor
 * defaults supply every value, so callers can override any single identifier. Six named slots each
 * hold one subscription identifier, and two internal lists hold the full subscription and in-app
 * catalogues. The two public functions return those catalogues without duplicates, and the
 * subscription one also folds in the six named slots, so an overridden slot is never missing from
 * the full list.
 */
package project.entity.system

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
data class Subscriptions(
    val mainSingle: String = "headway_annually_89_99_trial7_pro",
    val specialOffer: String = "headway_annually_49_99_offer",
    val afterInAppPayment: String = "headway_annually_29_99_pro",
    val otherBest: String = "headway_3months_29",
    val otherPopular: String = "headway_monthly_12_99_pro1",
    val journeyDiscounted: String = "headway_annually_59_99_pro",
    internal val allActiveSubscriptions: List<String> = listOf(
        "headway_annually_99_99_trial7",
        "headway_annually_89_99_trial7_pro",
        "headway_annually_89_99_trial7",
        "headway_annually_59_99_trial7",
        "headway_annually_89_99_trial3",
        "headway_annually_59_99_trial3",
        "headway_annually_49_99_trial7_pro",
        "headway_annually_79_99_es_trial",
        "headway_annually_50_discount",
        "headway_annually_119_99_50_off",
        "headway_annually_49_99_offer",
        "headway_annually_29_99_70_off",
        "headway_annually_39_99_50_off",
        "headway_annually_29_99_offer",
        "headway_annually_79_99_pro",
        "headway_annually_79_99_pro1",
        "headway_annually_59_99_pro",
        "headway_annually_29_99_pro",
        "headway_annually_19_99_pro",
        "headway_annually_44_99_es_pro",
        "headway_annually_34_99_es_pro",
        "headway_3months_29_99_pro",
        "headway_3months_29",
        "headway_3months_29_es",
        "headway_monthly_12_99_pro",
        "headway_monthly_12_99_pro1",
        "headway_monthly_12_99_pro_1",
        "headway_monthly_12_99_es_pro",
        "headway_monthly_12_99_trial7",
        "headway_monthly_9_99_pro",
        "headway_weekly_6_99"
    ),
    internal val allActiveInApp: List<String> = listOf(
        "ask_experts_20",
        "infographics_offer_14_99",
        "infographics_29_99",
        "infographics_bs_9_99",
        "infographics_bs_19_99",
        "infographics_sex_ed_offer_14_99",
        "infographics_sex_ed_29_99",
        "infographics_se_9_99",
        "infographics_se_19_99"
    )
) {

    // Shares its name with the internal property, so a call with parentheses reaches this function
    // while plain property access reaches the raw list. distinct keeps the first occurrence of
    // each identifier in its original order.
    fun allActiveInApp(): List<String> = allActiveInApp.distinct()

    fun allActiveSubscriptions(): List<String> {
        // Gathers the six named slots so that identifiers passed through the constructor are
        // included even if the long list does not contain them.
        val helpfileSubscriptions = listOf(
            mainSingle,
            specialOffer,
            afterInAppPayment,
            otherBest,
            otherPopular,
            journeyDiscounted
        )
        // Named slots go after the list, so a slot that is already in the list keeps its list
        // position. With the defaults, all six slots already appear among the 31 listed
        // identifiers, so the result is those 31 unchanged, while an overridden slot with a new
        // identifier would be added as entry 32.
        return (allActiveSubscriptions + helpfileSubscriptions).distinct()
    }

}
