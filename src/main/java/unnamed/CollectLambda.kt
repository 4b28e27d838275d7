/*
 * Feeds every value of the flow to a PaymentOfferBinder for the fragment.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

private suspend fun collectLambda(
    flow: Flow<Any?>,
    source: PaywallOnboardingDiscountedFragment,
    label: Byte,
) {
    flow.collect(PaymentOfferBinder(source, label))
}
