package unnamed

/** Contains details of discounted subscription plan and related plan which is not discounted. */
data class SubsDiscounted(
    val discSubsDetails: SubscriptionDetails,
    val fullSubsDetails: SubscriptionDetails,
) {

    /** Compares the discounted plan with the full plan: the discount in percent. */
    val comparePlans: Int
        get() = OfferPaywalls.discountPercent(fullSubsDetails, discSubsDetails)

    /** Gets the absolute weekly price difference between plans, or 0 when either has no billing period. */
    val priceDifference: Float
        get() {
            val discPlan = discSubsDetails.takeIf { PeriodLabels.days(it.periodSubscription) > 0 } ?: return 0f
            val fullPlan = fullSubsDetails.takeIf { PeriodLabels.days(it.periodSubscription) > 0 } ?: return 0f
            // Each price is converted to a week of its own plan's period before comparing, so plans
            // with different periods are compared on converted values.
            val discPrice = discPlan.priceMicros / 1e6f * 7 / PeriodLabels.days(discPlan.periodSubscription)
            val fullPrice = fullPlan.priceMicros / 1e6f * 7 / PeriodLabels.days(fullPlan.periodSubscription)
            // Operand order does not matter and the result is never negative.
            return if (discPrice > fullPrice) discPrice - fullPrice
            else fullPrice - discPrice
        }
}
