/*
 * Has no state of its own: on each resume it logs a journey step view event with step number 8 in
 * the explain-summary context.
 */
package feature.onboarding_journey.steps.explain_summary

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyStepViewEvent

class JourneyExplainSummaryViewModel(
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.JOURNEY_EXPLAIN_SUMMARY) {

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 8))
    }
}
