/*
 * Reads the repetition decks once, when the view model is created, and clears them when the screen
 * pauses. The init chain takes only the first value of the manager's deck stream and maps it with
 * a shared mapper. It then passes the value through SinglePeeking and a second SingleMapping,
 * observes on the given scheduler after each mapping, and hands the result to a final handler.
 * onPause clears every deck held in decks, peeking that completable with its own handler.
 */
package feature.home.repetition.repetition

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.CompletablePeeking
import unnamed.ConsumerAdapter
import unnamed.ContentManager
import unnamed.EmptyCallbacks
import unnamed.FirstElementSingle
import unnamed.FunctionAdapter
import unnamed.RepetitionLambda
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.RepetitionMappers
import unnamed.ScreenViewEvent
import unnamed.SingleFunctionAdapter
import unnamed.SingleMapping
import unnamed.SinglePeeking
import unnamed.StreamSubscriptions

class RepetitionViewModel(
    private val contentManager: ContentManager,
    private val repetitionManager: RepetitionManager,
    private val scheduler: Scheduler,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.REPETITION) {

    var pageIndex = 0

    val loadingSubject = MutableLiveData<Boolean>()
    val errorSubject = MutableLiveData<Unit>()
    /**
     * Read by onPause and spread into clear; an empty list passes no decks at all.
     */
    var decks = mutableListOf<ToRepeatDeck>()

    init {
        // The cast throws ClassCastException if the injected RepetitionManager is any other
        // implementation, and the same holds in onPause.
        val manager = repetitionManager as RepetitionManagerImpl

        // First emitted deck state, mapped and handled on the given scheduler
        val deckSingle = SingleMapping(
            FirstElementSingle(manager.observeDecks()),
            FunctionAdapter(29, RepetitionMappers.selectDeck),
            1
        ).observeOn(scheduler)
        val peeked = SinglePeeking(deckSingle, ConsumerAdapter(4, RepetitionLambda(this, 0)), 2)
        val cardsSingle = SingleMapping(peeked, SingleFunctionAdapter(0, RepetitionLambda(this, 1)), 0)
            .observeOn(scheduler)
        addDisposable(StreamSubscriptions.subscribeSingle(cardsSingle, RepetitionLambda(this, 2)))
    }

    override fun trackScreenView() {
        analytics.track(ScreenViewEvent(headwayContext, 14))
    }

    override fun onPause() {
        // toTypedArray copies the list at pause time, so decks added afterwards are not part of
        // this clear call.
        val completable = (repetitionManager as RepetitionManagerImpl).clear(*decks.toTypedArray())
            .observeOn(scheduler)
        addDisposable(
            StreamSubscriptions.subscribeCompletable(
                CompletablePeeking(
                    completable,
                    ConsumerAdapter(5, RepetitionLambda(this, 3)),
                    EmptyCallbacks.emptyConsumer,
                    EmptyCallbacks.emptyAction
                )
            )
        )
    }
}
