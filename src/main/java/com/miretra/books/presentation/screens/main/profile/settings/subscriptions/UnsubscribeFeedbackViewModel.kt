/*
 * Holds state for the unsubscribe feedback screen: a Boolean holder for whether feedback was
 * submitted and two option states. It logs a screen event when reset.
 */
package com.miretra.books.presentation.screens.main.profile.settings.subscriptions

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.OptionState
import unnamed.ScreenViewEvent as ScreenClosedEvent
import unnamed.WebSubscriptionManager
import io.reactivex.rxjava3.core.Scheduler
import unnamed.LiveDataHolder

class UnsubscribeFeedbackViewModel(
    val webSubscriptionManager: WebSubscriptionManager,
    val analytics: Analytics,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.UNSUBSCRIBE_FEEDBACK) {

    val feedbackSubmitted = LiveDataHolder<Boolean>()

    /**
     * Both options are built with the same argument, 1.
     */
    val optionOne = OptionState(1)
    val optionTwo = OptionState(1)

    override fun onReset() {
        // Tracks ScreenViewEvent, aliased as ScreenClosedEvent, with this screen's context and the
        // code 16.
        analytics.track(ScreenClosedEvent(headwayContext, 16))
    }
}
