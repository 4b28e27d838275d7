/*
 * Sends one screen event to the analytics tracker each time the screen resumes, tagged with the
 * journey social-proof context.
 */
package feature.onboarding_journey.steps.social_proof_spanish_media

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.ScreenEvent

class JourneySocialProofSpanishMediaViewModel(val analytics: AnalyticsTracker)
	: BaseViewModel(HeadwayContext.JOURNEY_SOCIAL_PROOF) {

	override fun onResume() {
		// headwayContext is inherited from BaseViewModel and holds the JOURNEY_SOCIAL_PROOF value
		// passed to its constructor.
		val analyticsEvent = ScreenEvent(headwayContext, 14)
		analytics.track(analyticsEvent)
	}
}
