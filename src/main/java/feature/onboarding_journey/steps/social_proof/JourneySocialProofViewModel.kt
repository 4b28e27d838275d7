/*
 * Social proof step with no state of its own; each resume sends a step view event under this
 * screen's context to analytics.
 */
package feature.onboarding_journey.steps.social_proof

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent

class JourneySocialProofViewModel(
        private val analytics: Analytics
): BaseViewModel(HeadwayContext.JOURNEY_SOCIAL_PROOF) {

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 14))
    }

}
