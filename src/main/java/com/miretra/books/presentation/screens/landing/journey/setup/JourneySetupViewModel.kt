package com.miretra.books.presentation.screens.landing.journey.setup

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneySetupOpenEvent

class JourneySetupViewModel(val analytics: Analytics) :
    BaseViewModel(HeadwayContext.JOURNEY_SETUP) {

    /**
     * Logged from onResume, so every return to this screen logs another open event.
     */
    override fun onResume() {
        analytics.log(JourneySetupOpenEvent(screenContext, 5))
    }
}
