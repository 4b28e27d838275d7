/*
 * Offers the spend-time choices and restores the answers already kept in the journey data; each
 * resume sends a step view event to analytics.
 */
package feature.onboarding_journey.steps.spend_time_on_smartphone

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.SpendTime

class JourneySpendTimeOnSmartphoneViewModel(
    private val journeyData: JourneyData,
    private val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_SPEND_TIME_ON_SMARTPHONE) {

    val spendTimeOptions = LiveDataHolder<List<SpendTime>>()
    val spendTimes = LiveDataHolder<List<SpendTime>>()

    init {
        // Four fixed options, shown in this order; they are written out here, not taken from
        // SpendTime.values().
        spendTimeOptions.value = listOf(
            SpendTime.SOCIAL_MEDIA,
            SpendTime.GAMES,
            SpendTime.NEWS,
            SpendTime.OTHER
        )
        spendTimes.value = journeyData.spendTimes
    }

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 15))
    }

}
