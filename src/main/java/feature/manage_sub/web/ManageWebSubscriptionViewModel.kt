/*
 * Backs the web subscription management screen. It subscribes to the current web source's
 * subscription stream, delivered on scheduler, and hands each item to ViewModelConsumer. A back
 * press sends a screen event.
 */
package feature.manage_sub.web

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LiveValue
import unnamed.ScreenEvent
import unnamed.Subscriptions
import unnamed.ViewModelConsumer
import unnamed.WebSubscriptionProvider
import unnamed.WebSubscriptionSource

class ManageWebSubscriptionViewModel(
    webSubscriptionProvider: WebSubscriptionProvider, scheduler: Scheduler, val eventSender: Analytics
) : BaseViewModel(HeadwayContext.MANAGE_SUB) {

    val contentLiveData = LiveValue<Any?>()

    init {
        addDisposable(
            Subscriptions.subscribeStream(
                (webSubscriptionProvider.webSource.value as WebSubscriptionSource)
                    .subscriptionStream()
                    .observeOn(scheduler),
                ViewModelConsumer(this, 14)
            )
        )
    }

    override fun onBackPressed() {
        eventSender.track(ScreenEvent(headwayContext, 28))
    }
}
