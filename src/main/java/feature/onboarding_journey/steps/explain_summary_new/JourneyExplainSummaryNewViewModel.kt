/*
 * Has no state: on each resume it logs a journey step view with step number 8, the same event
 * JourneyExplainSummaryViewModel logs.
 */
package feature.onboarding_journey.steps.explain_summary_new

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent

class JourneyExplainSummaryNewViewModel(
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.JOURNEY_EXPLAIN_SUMMARY) {

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 8))
    }
}
