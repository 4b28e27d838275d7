/*
 * Marks a market review prompt as shown. On creation it records the current time both in memory
 * and in preferences, and on reset it logs MarketReviewEvent 11.
 */
package feature.market_review.screen

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.MarketReviewEvent
import unnamed.MarketReviewState
import unnamed.MarketReviewStateImpl
import unnamed.MarketReviewStorage
import unnamed.PreferenceStorage
import unnamed.putLong

class MarketReviewViewModel(
    val marketReviewManager: MarketReviewState,
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.REVIEW) {

    init {
        // Remember when the review was last asked for.
        val reviewManager = marketReviewManager as MarketReviewStateImpl
        // One timestamp feeds both writes, so the in-memory and stored values match.
        val time = System.currentTimeMillis()
        reviewManager.rateTime = time
        ((reviewManager.store as MarketReviewStorage).preferences as PreferenceStorage)
            .putLong(time, "next_rate_time")
    }

    override fun onReset() {
        analytics.log(
            MarketReviewEvent(context, 11)
        )
    }
}
