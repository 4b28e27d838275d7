package com.miretra.books.presentation.screens.landing.paywall_steps.comparison_table

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.PaymentStepOpenEvent

/**
 * This class only logs the open event and holds no state of its own.
 */
class PaymentTableStepViewModel(val analytics: Analytics) :
    BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    override fun trackScreenOpened() {
        analytics.log(PaymentStepOpenEvent(screenContext, 5))
    }
}
