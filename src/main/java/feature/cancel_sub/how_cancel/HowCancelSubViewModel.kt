/*
 * Backs a screen with no state of its own; its only behaviour is reporting a subscription
 * analytics event from onReset.
 */
package feature.cancel_sub.how_cancel

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.SubscriptionEvent

class HowCancelSubViewModel(private val analytics: Analytics) :
    BaseViewModel(HeadwayContext.PAYMENT_HOW_CANCEL_SUB) {

    override fun onReset() {
        analytics.reportEvent(SubscriptionEvent(headwayContext, 23))
    }
}
