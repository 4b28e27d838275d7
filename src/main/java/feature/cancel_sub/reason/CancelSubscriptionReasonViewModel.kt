/*
 * Cancel-reason screen model that inherits the purchase watching and discount routing of
 * CancelSubscriptionViewModel under the reason context, and logs a FlowEvent for that context
 * whenever it is reset.
 */
package feature.cancel_sub.reason

import feature.cancel_sub.parent.CancelSubscriptionViewModel

import project.analytics.events.HeadwayContext

import unnamed.Analytics
import unnamed.BillingManager
import unnamed.FlowEvent
import unnamed.Scheduler

class CancelSubscriptionReasonViewModel(
    analytics: Analytics,
    billingManager: BillingManager,
    scheduler: Scheduler
) : CancelSubscriptionViewModel(
    analytics,
    billingManager,
    scheduler,
    HeadwayContext.CANCEL_SUBSCRIPTION_FLOW_REASON
) {
    val screenAnalytics: Analytics = analytics

    override fun onReset() {
        screenAnalytics.track(FlowEvent(context, 6))
    }
}
