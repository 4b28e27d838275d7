/*
 * Exposes the trust step's options as two lists: every TrustItem constant, in declaration order,
 * and the journey's saved trust selection. Both are filled once at construction, and each resume
 * logs a ScreenEvent with this step's context.
 */
package feature.onboarding_journey.steps.trust

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.ScreenEvent
import unnamed.TrustItem
import unnamed.LiveDataHolder

class JourneyTrustViewModel(
    val journeyData: JourneyData,
    val analytics: AnalyticsTracker
) : BaseViewModel(HeadwayContext.JOURNEY_TRUST) {

    val allTrusts = LiveDataHolder<List<TrustItem>>()
    val userTrusts = LiveDataHolder<List<TrustItem>>()

    init {
        allTrusts.value = TrustItem.values().toList()
        userTrusts.value = journeyData.trust
    }

    override fun onResume() {
        analytics.logEvent(ScreenEvent(headwayContext, 13))
    }

}
