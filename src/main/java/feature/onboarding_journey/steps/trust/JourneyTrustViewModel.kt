package feature.onboarding_journey.steps.trust

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel

import unnamed.AnalyticsTracker
import unnamed.ScreenEvent
import unnamed.TrustItem
import unnamed.gm
import unnamed.xc7

class JourneyTrustViewModel(
    val journeyData: JourneyData,
    val analytics: AnalyticsTracker
) : BaseViewModel(HeadwayContext.JOURNEY_TRUST) {

    val allTrusts: xc7<List<TrustItem>> = xc7()
    val userTrusts: xc7<List<TrustItem>> = xc7()

    /**
     * Set once at construction: allTrusts lists every TrustItem constant, userTrusts the selection
     * already stored in journeyData.
     */
    init {
        allTrusts.k(gm.o(TrustItem.values()))
        userTrusts.k(journeyData.trust)
    }

    override fun onResume() {
        analytics.logEvent(ScreenEvent(context, 13))
    }

}
