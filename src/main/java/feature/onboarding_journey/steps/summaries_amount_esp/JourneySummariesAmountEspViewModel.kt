/*
 * Supplies the summaries count for the journey's summaries-amount step from remote config. The
 * step logs a screen view on each resume.
 */
package feature.onboarding_journey.steps.summaries_amount_esp

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.RemoteConfig
import unnamed.ScreenViewEvent
import unnamed.SummariesAmountConfig

class JourneySummariesAmountEspViewModel(
    remoteConfig: RemoteConfig,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_SUMMARIES_AMOUNT) {

    /**
     * Values below 100 are replaced by 1200. For example, a configured 50 gives 1200, while 150
     * stays 150.
     */
    val summariesAmount = remoteConfig.get(SummariesAmountConfig::class).summaryAmount
        .takeIf { it >= 100 } ?: 1200

    override fun onResume() {
        ScreenViewEvent(headwayContext, 17).also { analytics.log(it) }
    }
}
