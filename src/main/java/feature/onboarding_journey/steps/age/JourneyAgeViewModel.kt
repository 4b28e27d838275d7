/*
 * Keeps the user's age choice for the age step. The choice is mirrored between ageState for the
 * view and journeyData for later steps, and each resume logs a screen-opened event.
 */
package feature.onboarding_journey.steps.age

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Age
import unnamed.Analytics
import unnamed.LiveDataHolder
import unnamed.ScreenOpenedEvent
import unnamed.UserPropertiesTracker

class JourneyAgeViewModel(
    // Core
    val userPropertiesTracker: UserPropertiesTracker,
    val journeyData: JourneyData,
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_AGE) {

    // UI
    val ageState = LiveDataHolder<Age>()

    init {
        // Restores an earlier choice when the user comes back; if none was stored, ageState stays
        // without a value.
        journeyData.age?.let { ageState.value = it }
    }

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        analytics.track(ScreenOpenedEvent(state, 29))
    }

    // ---------------------------------------------------------------------------------------------
    // User triggers
    // ---------------------------------------------------------------------------------------------

    fun selectAge(selection: Age) {
        updateValue(ageState, selection)
        // Also written to journeyData, so a later visit to this step starts from this selection.
        journeyData.age = selection
    }

}
