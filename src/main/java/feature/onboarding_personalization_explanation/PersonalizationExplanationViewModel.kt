package feature.onboarding_personalization_explanation

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.AnalyticsTracker
import unnamed.ScreenViewEvent

class PersonalizationExplanationViewModel(
    analytics: AnalyticsTracker
) : BaseViewModel(HeadwayContext.PERSONALIZATION_INVITE) {

    init {
        // Sent from init, so it fires once per ViewModel instance rather than on every return to
        // the screen.
        analytics.track(ScreenViewEvent(conveyor, "explanation", 4))
    }

}
