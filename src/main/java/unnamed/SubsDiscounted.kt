package unnamed

/** Contains details of discounted subscription plan and related plan which is not discounted. */
data class SubsDiscounted(
    val discSubsDetails: SubscriptionDetails,
    val fullSubsDetails: SubscriptionDetails,
) {

    /** Compares the discounted plan with the full plan. */
    val comparePlans: Int
        get() = ProgressIndicator.compare(discSubsDetails, fullSubsDetails)

    /** Gets the absolute price difference between plans, or 0 when either has no active pricing step. */
    val priceDifference: Float
        get() {
            val discPlan = discSubsDetails.activePricingStep ?: return 0f
            val fullPlan = fullSubsDetails.activePricingStep ?: return 0f
            // Each price is converted by its own plan's period unit before comparing, so plans
            // with different periods are compared on converted values.
            val discPrice = discPlan.periodUnit.convert(discPlan.price, FloatDivider)
            val fullPrice = fullPlan.periodUnit.convert(fullPlan.price, FloatDivider)
            // Operand order does not matter and the result is never negative.
            return if (discPrice > fullPrice) discPrice - fullPrice
            else fullPrice - discPrice
        }
}
