/*
 * Time period step: offers every TimePeriod value, restores the periods kept in the journey data
 * and lets taps toggle them; each resume sends a step view event.
 */
package feature.onboarding_journey.steps.time_period

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.TimePeriod

class JourneyTimePeriodViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_TIME_PERIODS) {

    val timePeriodOptions = LiveDataHolder<List<TimePeriod>>()
    val timePeriods = LiveDataHolder<List<TimePeriod>>()

    init {
        timePeriodOptions.value = TimePeriod.values().toList()
        timePeriods.value = journeyData.timePeriods
    }

    /** A tap on a period chooses it, or takes it back when it was chosen. */
    fun onTimePeriodClicked(period: TimePeriod) {
        val chosen = timePeriods.value.orEmpty()
        // A null list counts as empty. Example: chosen [A], tapping B gives [A, B], then tapping A
        // gives [B]; new picks go to the end.
        timePeriods.value = if (period in chosen) chosen - period else chosen + period
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 18))
    }

}
