package feature.onboarding_journey.steps.time_period

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.TimePeriod

class JourneyTimePeriodViewModel(
    private val journeyData: JourneyData,
    private val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_TIME_PERIODS) {

    val timePeriodOptions = LiveDataHolder<List<TimePeriod>>()
    val timePeriods = LiveDataHolder<List<TimePeriod>>()

    init {
        // Options follow the enum's declaration order, so a new TimePeriod constant appears here
        // automatically.
        timePeriodOptions.value = TimePeriod.values().toList()
        // Restores choices already stored in the journey data.
        timePeriods.value = journeyData.timePeriods
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 18))
    }

}
