/*
 * Holds identifier strings for named slots, plus lists of active subscription and in-app
 * identifiers, each with a default. The two functions return these values without duplicates, and
 * the subscription one also adds the named slots.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class Subscriptions(
    val mainSingle: String = "headway_annually_89_99_trial7_pro",
    val specialOffer: String = "headway_annually_50_discount",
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
        "headway_monthly_12_99_es_pro"
    ),
    internal val allActiveInApp: List<String> = listOf(
        "ask_experts_20",
        "infographics_offer_14_99",
        "infographics_29_99"
    )
) {
    // The named slots come first, then the list, and distinct keeps the first occurrence.
    // mainSingle's default also appears in the list, so it shows up once, at index 0.
    fun allActiveSubscriptions(): List<String> {
        return listOf(
            mainSingle,
            specialOffer,
            afterInAppPayment,
            otherBest,
            otherPopular,
            journeyDiscounted,
        ).plus(allActiveSubscriptions).distinct()
    }

    fun allActiveInApp(): List<String> {
        return allActiveInApp.distinct()
    }

}
