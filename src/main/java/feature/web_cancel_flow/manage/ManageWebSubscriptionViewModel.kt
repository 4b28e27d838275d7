/*
 * Backs the manage-web-subscription screen. It observes the subscriptions stream on the given
 * scheduler, hands each emission to ManageWebSubscriptionCallbacks, and logs a manage-click event
 * on reset.
 */
package feature.web_cancel_flow.manage

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ClickManageEvent
import unnamed.LiveDataHolder
import unnamed.ManageWebSubscriptionCallbacks
import unnamed.RxSubscribers
import unnamed.Scheduler
import unnamed.UserManager
import unnamed.WebSubscriptionManager

class ManageWebSubscriptionViewModel(
    val userManager: UserManager,

    val analytics: Analytics,
    val scheduler: Scheduler,

    webSubscriptionManager: WebSubscriptionManager
) : BaseViewModel(HeadwayContext.MANAGE_SUB) {

    val loadingState = LiveDataHolder<Boolean>()

    init {
        // subscriptions.value is read once at construction, so the stream observed is the one that
        // value held at that moment.
        val subscription = webSubscriptionManager.subscriptions.value.observe().observeOn(scheduler)
        trackJob(RxSubscribers.subscribeStream(subscription, ManageWebSubscriptionCallbacks(this, 0)))
    }

    override fun onReset() {
        analytics.track(ClickManageEvent(context, 2))
    }
}
