/*
 * Reports a view event for this screen, tagged with the view model's context, each time the screen
 * resumes.
 */
package feature.onboarding_journey.steps.social_proof_esp

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics as AnalyticsTracker
import unnamed.ViewEvent

class JourneySocialProofEspViewModel(
    val analytics: AnalyticsTracker
) : BaseViewModel(HeadwayContext.JOURNEY_SOCIAL_PROOF) {

    override fun onResume() {
        analytics.track(ViewEvent(headwayContext, 18))
    }

}
