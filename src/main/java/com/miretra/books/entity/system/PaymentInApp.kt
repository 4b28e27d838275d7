/*
 * Holds in-app trial settings; defaults show terms and policy and place users in the CONTROL
 * group.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

/**
 * In-app trial configuration parameters
 */
@Keep
class PaymentInApp(
    val showTermsAndPolicy: Boolean = true,
    val trialGuideGroup: TrialGuideGroup = TrialGuideGroup.CONTROL,
) {

    enum class TrialGuideGroup {
        CONTROL,
        A,
        B
    }
}
