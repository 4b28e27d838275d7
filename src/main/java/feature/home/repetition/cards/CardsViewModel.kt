/*
 * Holds the state of a screen that shows one deck's cards, and tracks each screen view as a book
 * insights event. The caller must assign deck before the view model pauses, because onPause passes
 * it to the repetition manager's clear. That clear is observed on the given scheduler.
 */
package feature.home.repetition.cards

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.analytics.events.book.InsightsType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.InsightsScreenViewEvent
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.StreamSubscriptions

class CardsViewModel(
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.INSIGHTS) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so onPause
     * needs it set first.
     */
    lateinit var deck: ToRepeatDeck

    val loadingSubject = MutableLiveData<Boolean>()
    val errorSubject = MutableLiveData<Unit>()
    val completedSubject = MutableLiveData<Unit>()

    override fun trackScreenView() {
        analytics.track(InsightsScreenViewEvent(headwayContext, InsightsType.BOOK))
    }

    /**
     * Each pause starts and registers its own clear call.
     */
    override fun onPause() {
        addDisposable(
            StreamSubscriptions.subscribeCompletable(
                (repetitionManager as RepetitionManagerImpl).clear(deck)
                    .observeOn(scheduler)
            )
        )
    }
}
