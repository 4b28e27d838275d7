/*
 * Keeps one deck of cards to repeat and exposes holders for a loaded list, an error and
 * completion. When the screen pauses, it saves the deck's progress through RepetitionManager, and
 * on reset it tracks an insights event.
 */
package feature.repeat.cards

import project.analytics.events.HeadwayContext
import project.analytics.events.book.InsightsType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.DefaultCallbacks
import unnamed.InsightsScreenEvent
import unnamed.LiveDataHolder
import unnamed.RepetitionManager
import unnamed.RxSubscriptions
import unnamed.Scheduler

class CardsViewModel(
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.INSIGHTS) {

    val loadResult = LiveDataHolder<List<Entry>>()
    val errorResult = LiveDataHolder<Throwable>()
    val completion = LiveDataHolder<Unit>()

    /**
     * Must be assigned before onPause runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deck: ToRepeatDeck

    /**
     * The save is subscribed with the default completable callbacks, and its disposable is handed
     * to addDisposable.
     */
    override fun onPause() {
        val completable = repetitionManager.progress(deck)
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeCompletable(completable, DefaultCallbacks.COMPLETABLE))
    }

    override fun onReset() {
        analytics.track(InsightsScreenEvent(state, InsightsType.BOOK))
    }
}
