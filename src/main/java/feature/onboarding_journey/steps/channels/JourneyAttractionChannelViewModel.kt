/*
 * Offers every Channel value as an option, preselects the channels saved in the journey data, and
 * logs the step view on each resume.
 */
package feature.onboarding_journey.steps.channels

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.Channel
import unnamed.LiveDataHolder

class JourneyAttractionChannelViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.JOURNEY_CHANNEL) {

    val channelOptions = LiveDataHolder<List<Channel>>()
    val selectedChannels = LiveDataHolder<List<Channel>>()

    init {
        // Options follow the enum's declaration order.
        channelOptions.value = Channel.values().toList()
        // Set once here; this ViewModel writes no choice back to the journey data.
        selectedChannels.value = journeyData.channels
    }

    override fun onResume() {
        analytics.track(AnalyticsEvent(journeyStepState, 1))
    }
}
