/*
 * Logs a payment step open event once, when onCreate runs, tagged with the screen context of the
 * payment landing.
 */
package com.miretra.books.presentation.screens.landing.paywall_steps.comparison_table

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.PaymentStepOpenEvent
import unnamed.screenContext

class PaymentTableStepViewModel(val analytics: Analytics) :
    BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    override fun onCreate() {
        analytics.log(PaymentStepOpenEvent(screenContext, 5))
    }
}
