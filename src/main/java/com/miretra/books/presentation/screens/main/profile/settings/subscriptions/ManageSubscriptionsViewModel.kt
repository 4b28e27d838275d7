/*
 * Keeps the latest web subscription info in a LiveDataHolder for the manage-subscriptions screen
 * and logs a screen event on reset. The constructor subscribes at once and moves each emission
 * onto the injected scheduler. The subscription is handed to addDisposable.
 */
package com.miretra.books.presentation.screens.main.profile.settings.subscriptions

import project.analytics.events.HeadwayContext
import project.entity.user.SubscriptionInfo
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ScreenViewEvent as ScreenClosedEvent
import unnamed.WebSubscriptionManager
import unnamed.Subscriptions.subscribeNext
import io.reactivex.rxjava3.core.Scheduler
import unnamed.LiveDataHolder

class ManageSubscriptionsViewModel(
    val analytics: Analytics,
    webSubscriptionManager: WebSubscriptionManager,
    scheduler: Scheduler
) :
    BaseViewModel(HeadwayContext.MANAGE_SUB) {

    val subscriptionInfo = LiveDataHolder<SubscriptionInfo>()

    init {
        addDisposable(
            subscribeNext(
                webSubscriptionManager.observeSubscriptionInfo()
                    .observeOn(scheduler)
            ) {
                // Each emitted SubscriptionInfo replaces the held value, on the scheduler chosen
                // by observeOn above.
                subscriptionInfo.update(it)
            }
        )
    }

    override fun onReset() {
        // Tracks ScreenViewEvent, imported here as ScreenClosedEvent, with this screen's context
        // and the code 15.
        analytics.track(ScreenClosedEvent(headwayContext, 15))
    }
}
