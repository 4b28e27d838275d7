/*
 * Backs a screen for a single repetition deck. trackView reports an insights event of BOOK type.
 * onPause hands the deck to the repetition manager's update, so the deck's progress is saved each
 * time the screen pauses.
 */
package feature.home_repetition.cards

import project.analytics.events.HeadwayContext
import project.analytics.events.book.InsightsType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.InsightsEvent
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.ViewUtils
import unnamed.cn5
import unnamed.i37

class CardsViewModel(
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: cn5
) : BaseViewModel(HeadwayContext.INSIGHTS) {

    /**
     * Must be assigned before onPause runs, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deck: ToRepeatDeck

    private val loadingRelay = i37<Boolean>()
    private val errorRelay = i37<Throwable>()

    private val contentRelay = i37<Any>()

    /**
     * Lifecycle
     */

    override fun trackView() {
        analytics.track(InsightsEvent(screenContext, InsightsType.BOOK))
    }

    /**
     * The cast needs the injected manager to be a RepetitionManagerImpl, otherwise it throws
     * ClassCastException; the resulting subscription is passed to addDisposable.
     */
    override fun onPause() {
        // Save the deck's repetition progress
        addDisposable(
            ViewUtils.safeSubscribe(
                (repetitionManager as RepetitionManagerImpl).update(deck).d(scheduler)
            )
        )
    }
}
