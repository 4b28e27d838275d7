/*
 * Exposes the journey's life goals to the trial guide screen as an observable holder, seeded once
 * at construction.
 */
package feature.onboarding_paywall.infographics_in_tab_esp.trial_guide

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.LiveDataHolder

class TrialGuideEspViewModel(journeyData: JourneyData) : BaseViewModel(HeadwayContext.PAYMENT_LANDING) {

    val goalState = LiveDataHolder(journeyData.lifeGoal)

}
