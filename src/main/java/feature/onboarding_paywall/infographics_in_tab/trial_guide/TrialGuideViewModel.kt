/*
 * Holds only the journey's life goal as observable state under the payment landing context and
 * starts no billing requests.
 */
package feature.onboarding_paywall.infographics_in_tab.trial_guide

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.LiveDataHolder

class TrialGuideViewModel(
    journeyData: JourneyData
) : BaseViewModel(
    HeadwayContext.PAYMENT_LANDING
) {
    val lifeGoalState = LiveDataHolder(journeyData.lifeGoal)
}
