package feature.onboarding_journey.steps.summaries_amount

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent
import unnamed.RemoteConfig
import unnamed.SummariesAmountConfig

class JourneySummariesAmountViewModel(
    remoteConfig: RemoteConfig,
    private val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_SUMMARIES_AMOUNT) {

    /**
     * A plain value, not a holder, read once at construction. Remote config updates after that
     * don't reach this screen.
     */
    val summariesAmountEnabled = remoteConfig.get(SummariesAmountConfig::class).enabled

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 17))
    }

}
