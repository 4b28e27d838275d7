package feature.onboarding_journey.steps.gender

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.Gender
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.UserPropertiesTracker

class JourneyGenderViewModel(
    private val userPropertiesTracker: UserPropertiesTracker,
    private val journeyData: JourneyData,
    private val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_GENDER) {

    val gender = LiveDataHolder<Gender>()

    init {
        // restore the gender already stored in the journey data
        if (journeyData.gender != null) {
            // A null stored gender leaves the holder without a value instead of setting it to
            // null.
            gender.value = journeyData.gender
        }
    }

    /** The answer is taken: it is kept in the journey data. */
    fun onNext() {
        journeyData.gender = gender.value
    }

    override fun onResume() {
        // Step 9 is sent each time onResume runs, so coming back to this screen logs another view.
        analytics.track(JourneyStepViewEvent(state, 9))
    }

}
