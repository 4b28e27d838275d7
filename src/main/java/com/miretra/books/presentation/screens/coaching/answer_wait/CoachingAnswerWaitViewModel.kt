package com.miretra.books.presentation.screens.coaching.answer_wait

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.CoachingManager
import unnamed.ScreenViewEvent
import unnamed.h44
import unnamed.s75
import unnamed.vt3

class CoachingAnswerWaitViewModel(
    private val analytics: Analytics,
    coachingManager: CoachingManager,
    scheduler: h44
) :
    BaseViewModel(HeadwayContext.COACHING_ANSWER_WAIT) {

    val email = s75<String>()

    init {
        addJob(vt3.d(
            coachingManager.coachingOrder().q(scheduler)
        ) {
            // Only the order's email reaches the view.
            postValue(email, it.email)
        })
    }

    override fun onStateChanged() {
        // Logs a screen view with the current state on every state change.
        analytics.log(ScreenViewEvent(state, 0))
    }
}
