/*
 * Exposes the coaching order's email for the answer-wait screen and logs a screen view on reset.
 */
package com.miretra.books.presentation.screens.coaching.answer_wait

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.CoachingManager
import unnamed.ScreenViewEvent
import unnamed.LiveDataHolder
import unnamed.Scheduler

class CoachingAnswerWaitViewModel(
    private val analytics: Analytics,
    coachingManager: CoachingManager,
    scheduler: Scheduler
) :
    BaseViewModel(HeadwayContext.COACHING_ANSWER_WAIT) {

    val email = LiveDataHolder<String>()

    init {
        // Each emitted order overwrites email through assignValue, observed on the injected
        // scheduler.
        addDisposable(coachingManager.coachingOrder().observeOn(scheduler).subscribe {
            assignValue(email, it.email)
        })
    }

    override fun onReset() {
        // Logs the current state, with 0 as the event's second argument.
        analytics.log(ScreenViewEvent(state, 0))
    }
}
