/*
 * Records a single screen-view analytics event labelled explanation when the view model is built,
 * tagged with the personalization-invite context.
 */
package feature.onboarding_personalization_explanation

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.ScreenViewEvent

class PersonalizationExplanationViewModel(
    analytics: AnalyticsTracker
) : BaseViewModel(HeadwayContext.PERSONALIZATION_INVITE) {

    init {
        analytics.track(ScreenViewEvent(headwayContext, "explanation", 4))
    }

}
