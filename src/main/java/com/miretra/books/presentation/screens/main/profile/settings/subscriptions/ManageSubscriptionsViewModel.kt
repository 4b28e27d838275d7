package com.miretra.books.presentation.screens.main.profile.settings.subscriptions

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.user.SubscriptionInfo
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ScreenClosedEvent
import unnamed.WebSubscriptionManager
import unnamed.subscribeNext
import unnamed.sy2
import unnamed.zt3

class ManageSubscriptionsViewModel(
    val analytics: Analytics,
    webSubscriptionManager: WebSubscriptionManager,
    scheduler: sy2
) :
    BaseViewModel(HeadwayContext.MANAGE_SUB) {

    val subscriptionInfo = zt3<SubscriptionInfo>()

    init {
        // Subscribed once when the view model is built; adding the disposable lets the base view
        // model end the stream with it.
        addDisposable(
            subscribeNext(
                webSubscriptionManager.observeSubscriptionInfo()
                    .p(scheduler)
            ) {
                update(subscriptionInfo, it)
            }
        )
    }

    override fun onScreenClosed() {
        // Uses this screen's context and 15; the feedback screen passes 16.
        analytics.track(ScreenClosedEvent(headwayContext, 15))
    }
}
