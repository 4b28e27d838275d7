/*
 * Backs the onboarding journey's time-period step. It offers every TimePeriod as an option and
 * preselects the periods already stored in JourneyData, so the screen reflects earlier choices. No
 * method here writes a selection back; each resume logs a screen view.
 */
package feature.onboarding_journey.steps.time_period_notification_request

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.LiveDataHolder as MutableLiveValue
import unnamed.ScreenViewEvent
import unnamed.TimePeriod

internal class JourneyTimePeriodNotificationRequestViewModel(
    private val journeyData: JourneyData,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_TIME_PERIODS) {

    val timePeriodOptions = MutableLiveValue<List<TimePeriod>>()
    val selectedTimePeriods = MutableLiveValue<List<TimePeriod>>()

    init {
        // The options list follows the enum's declaration order.
        timePeriodOptions.setValue(TimePeriod.values().toList())
        // Read once at construction, so later changes to journeyData are not reflected here.
        selectedTimePeriods.setValue(journeyData.timePeriods)
    }

    override fun onResume() {
        ScreenViewEvent(context, 18).also { analytics.log(it) }
    }
}
