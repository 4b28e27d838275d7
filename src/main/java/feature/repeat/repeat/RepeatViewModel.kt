package feature.repeat.repeat

import project.analytics.events.HeadwayContext
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ConsumerAdapter
import unnamed.ContentManager
import unnamed.DefaultCallbacks
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.RepeatCallbacks
import unnamed.RepeatMappers
import unnamed.RepetitionManager
import unnamed.RxSubscriptions
import unnamed.ScreenShownEvent
import unnamed.bx7
import unnamed.cg8
import unnamed.u93
import unnamed.xf8

class RepeatViewModel(
    private val contentManager: ContentManager,
    private val repetitionManager: RepetitionManager,
    private val scheduler: bx7,
    private val analytics: Analytics,
) : BaseViewModel(HeadwayContext.REPETITION) {

    /**
     * Starts empty, so a pause before loading fills it spreads an empty array and saves no decks.
     */
    var decks: List<ToRepeatDeck> = ArrayList()
    var pageIndex = 0
    val loadResult = LiveDataHolder<List<StateEntry>>()
    val errorResult = LiveDataHolder<Throwable>()

    init {
        // Order matters: load the full content, map it, run the stored-content callback, map
        // again, then deliver on the scheduler.
        val content = cg8(
            u93(repetitionManager.getFullContent()),
            FunctionAdapter(15, RepeatMappers.CONTENT),
            1,
        ).observeOn(scheduler)
        val stored = xf8(content, ConsumerAdapter(24, RepeatCallbacks(this, 0)), 2)
        val result = cg8(stored, FunctionAdapter(16, RepeatCallbacks(this, 1)), 0)
            .observeOn(scheduler)
        // Results and failures both go through RepeatCallbacks, and the subscription is released
        // with the view model.
        addDisposable(RxSubscriptions.subscribeSingle(result, RepeatCallbacks(this, 2)))
    }

    override fun onPause() {
        // All decks go to one progress call through the vararg spread.
        val completable = repetitionManager.progress(*decks.toTypedArray())
            .observeOn(scheduler)
            .doOnSubscribe(ConsumerAdapter(25, RepeatCallbacks(this, 3)))
        addDisposable(RxSubscriptions.subscribeCompletable(completable, DefaultCallbacks.COMPLETABLE))
    }

    override fun onReset() {
        analytics.track(ScreenShownEvent(state, 9))
    }
}
