/*
 * Carries a paywall split group choice, which is CONTROL unless another group is passed in.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
data class OnboardingPayment(
    val paywallSplitGroup: PaywallSplitGroup = PaywallSplitGroup.CONTROL
) {

    enum class PaywallSplitGroup {
        CONTROL,
        A
    }
}
