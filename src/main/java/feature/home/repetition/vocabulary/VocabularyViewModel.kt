/*
 * Reads the vocabulary deck once, when the view model is created, turns it into cards and then
 * tasks, and clears that deck when the screen pauses. Only the first value of the manager's
 * observeDeck stream for the vocabulary deck is taken, wrapped in SingleFallback. The mapped tasks
 * go to a final handler, with loadingSubject bound to the chain through bindProgress. The deck
 * field starts as a factory default and is the deck onPause clears.
 */
package feature.home.repetition.vocabulary

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ConsumerAdapter
import unnamed.FirstElementSingle
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.ScreenViewEvent
import unnamed.SingleFallback
import unnamed.SingleFunctionAdapter
import unnamed.SingleMapping
import unnamed.SinglePeeking
import unnamed.StreamSubscriptions
import unnamed.ToRepeatDeckFactory
import unnamed.ValueSupplier
import unnamed.ViewModelExt
import unnamed.VocabularyLambda
import unnamed.VocabularyMappers

class VocabularyViewModel(
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.VOCABULARY) {

    val loadingSubject = MutableLiveData<Boolean>()
    val errorSubject = MutableLiveData<Unit>()

    /**
     * Starts as a factory-made deck, so onPause can call clear even if nothing has replaced it
     * yet, unlike a lateinit field.
     */
    var deck: ToRepeatDeck = ToRepeatDeckFactory.create()

    init {
        // Throws ClassCastException if the injected RepetitionManager is any other implementation.
        val manager = repetitionManager as RepetitionManagerImpl

        // First state of the vocabulary deck, mapped and handled on the given scheduler
        val deckSingle = SingleFallback(
            FirstElementSingle(manager.observeDeck("vocabulary", DeckType.VOCABULARY)),
            ValueSupplier(0),
            null,
            1
        )
        val cardsSingle = SingleMapping(deckSingle, SingleFunctionAdapter(4, VocabularyMappers.toCards), 1)
        val peeked = SinglePeeking(cardsSingle, ConsumerAdapter(6, VocabularyLambda(this, 0)), 2)
        // In RxJava, observeOn moves only the steps after it onto the scheduler; the mappings and
        // the peek above it run where the deck stream emits.
        val tasksSingle = SingleMapping(peeked, SingleFunctionAdapter(5, VocabularyMappers.toTasks), 1)
            .observeOn(scheduler)
        addDisposable(
            StreamSubscriptions.subscribeSingle(
                ViewModelExt.bindProgress(tasksSingle, loadingSubject),
                VocabularyLambda(this, 1)
            )
        )
    }

    override fun trackScreenView() {
        analytics.track(ScreenViewEvent(headwayContext, 15))
    }

    override fun onPause() {
        // Clears whatever deck holds at pause time; each pause adds a new subscription.
        addDisposable(
            StreamSubscriptions.subscribeCompletable(
                (repetitionManager as RepetitionManagerImpl).clear(deck)
                    .observeOn(scheduler)
            )
        )
    }
}
