/*
 * Publishes the full TimePeriod list and the journey's saved extra periods as observable state for
 * a time-period step, and logs a screen view on each resume.
 */
package feature.onboarding_journey.steps.time_period_extra

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.LiveState
import unnamed.ScreenViewEvent
import unnamed.TimePeriod

class JourneyTimePeriodExtraViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.JOURNEY_TIME_PERIODS) {

    val timePeriods = LiveState<List<TimePeriod>>().apply {
        postValue(TimePeriod.values().toList())
    }

    val timePeriodsExtra = LiveState<List<TimePeriod>>().apply {
        // Seeds the selection from the shared JourneyData, so earlier choices show on return.
        postValue(journeyData.timePeriodsExtra)
    }

    override fun onResume() {
        analytics.track(ScreenViewEvent(headwayContext, 22))
    }
}
