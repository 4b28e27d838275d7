/*
 * Sends a screen-view analytics event each time the review screen resumes, so every return to the
 * screen is counted again.
 */
package feature.review

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.Analytics as AnalyticsTracker
import unnamed.RateManager
import unnamed.ScreenViewEvent

class ReviewViewModel(
    private val rateManager: RateManager,
    private val analytics: AnalyticsTracker
) : BaseViewModel(HeadwayContext.REVIEW) {

    override fun onResume() {
        analytics.track(ScreenViewEvent(context, 8))
    }

}
