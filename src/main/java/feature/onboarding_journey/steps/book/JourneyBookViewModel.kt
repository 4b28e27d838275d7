/*
 * Backs the journey's book step; its only behaviour here is logging a screen-opened event with a
 * fixed second argument.
 */
package feature.onboarding_journey.steps.book

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyScreenOpenedEvent

class JourneyBookViewModel(
    // Core
    val journeyData: JourneyData,
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_BOOK) {

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        // Runs on each resume, so revisiting the step logs it again.
        analytics.track(JourneyScreenOpenedEvent(state, 2))
    }

}
