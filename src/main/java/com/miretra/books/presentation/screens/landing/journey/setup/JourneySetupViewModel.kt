/*
 * Logs a journey setup open event through the injected analytics each time the screen resumes.
 */
package com.miretra.books.presentation.screens.landing.journey.setup

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ScreenEvent as JourneySetupOpenEvent

class JourneySetupViewModel(val analytics: Analytics) :
    BaseViewModel(HeadwayContext.JOURNEY_SETUP) {

    override fun onResume() {
        analytics.log(JourneySetupOpenEvent(headwayContext, 5))
    }
}
