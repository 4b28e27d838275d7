/*
 * Describes one subscription offer and picks out its pricing steps: the cheapest regular step, the
 * first infinitely recurring step and the first introductory step.
 */
package unnamed

data class SubscriptionOfferDetails(
    val productId: String,
    val basePlanId: String,
    val offerId: String?,
    val token: String,
    val pricingSteps: List<PricingStep>,
    val installmentDetails: InstallmentPlan?,
    val tags: List<String>,
) {
    /**
     * Falls back to the infinitely recurring step when fewer than two regular steps exist.
     */
    fun getPricingPhase(): PricingStep? = getCheapestStep() ?: getTrialPhase()

    /**
     * Multiplies the recurring step's period by the payment count. A one-month period over three
     * payments normalizes to three months and yields QuarterlyInstallment.
     */
    fun getBillingCycle(): InstallmentLength? =
        installmentDetails?.let { installmentDetails ->
            getTrialPhase()?.let { trialPhase ->
                val duration = trialPhase.period.multipliedBy(installmentDetails.paymentCount).normalized()
                when {
                    duration.years >= 1 -> YearlyInstallment
                    duration.months >= 6 -> SemiAnnualInstallment
                    duration.months >= 3 -> QuarterlyInstallment
                    duration.months >= 1 -> MonthlyInstallment
                    else -> MonthlyInstallment
                }
            }
        }

    /**
     * Yields 0 when there is no cheapest step, and a cycle count of 0 is treated as 1.
     */
    fun getTotalPrice(): Int =
        getCheapestStep()?.run { totalDays * billingCycleCount.coerceAtLeast(1) } ?: 0

    /** Cheapest non-introductory step; only chosen when there are at least two to compare. */
    fun getCheapestStep(): PricingStep? =
        pricingSteps.filter { !it.isIntroductory }
            .takeIf { it.size >= 2 }
            ?.minBy { PriceAmount(it.price) }

    fun getTrialPhase(): PricingStep? = pricingSteps.firstOrNull(PricingStep::isInfiniteRecurring)

    fun getBasePhase(): PricingStep? = pricingSteps.firstOrNull { step -> step.isIntroductory }
}
