/*
 * Shows the journey's chosen areas: init copies journeyData.areas once into areasState for the
 * view, and each resume logs a screen-opened event with a fixed second argument.
 */
package feature.onboarding_journey.steps.areas

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyScreenOpenedEvent
import unnamed.LiveDataHolder

class JourneyAreasViewModel(
    // Core
    val journeyData: JourneyData,
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_AREAS) {

    // UI
    val areasState = LiveDataHolder<List<String>>()

    init {
        // This is assigned once at construction, so a later reassignment of journeyData.areas does
        // not reach areasState from here.
        areasState.value = journeyData.areas
    }

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        analytics.track(JourneyScreenOpenedEvent(state, 0))
    }

}
