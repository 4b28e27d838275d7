/*
 * Backs the vocabulary screen, which works on a single deck. deck starts as a new deck from
 * ToRepeatDeckFactory, so onPause always has a deck to save, even before loading finishes. init
 * asks the repetition manager for the deck keyed vocabulary of type VOCABULARY and passes it with
 * DeckFallback(21) to lo0. It then maps the deck with VOCABULARY_DECK, hands it to
 * VocabularyCallbacks stage 0, maps it again with VOCABULARY_RESULT, and subscribes while
 * loadingRelay tracks loading. onPause writes deck back through update.
 */
package feature.home_repetition.vocabulary

import project.analytics.events.HeadwayContext
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.ContextUtils
import unnamed.DeckFallback
import unnamed.DeckFunctions
import unnamed.FlashcardsEvent
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.ToRepeatDeckFactory
import unnamed.ViewUtils
import unnamed.VocabularyCallbacks
import unnamed.b82
import unnamed.cn5
import unnamed.g16
import unnamed.i37
import unnamed.l16
import unnamed.lo0

class VocabularyViewModel(
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: cn5
) : BaseViewModel(HeadwayContext.VOCABULARY) {

    /**
     * This default means onPause never reads an unassigned property, even if the load has not
     * completed.
     */
    var deck: ToRepeatDeck = ToRepeatDeckFactory.create()

    private val loadingRelay = i37<Boolean>()
    private val errorRelay = i37<Throwable>()

    /**
     * Data preparation
     */

    init {
        // The lookup uses the key vocabulary together with DeckType.VOCABULARY; the cast needs the
        // manager to be RepetitionManagerImpl.
        val vocabulary = lo0(
            b82(
                (repetitionManager as RepetitionManagerImpl)
                    .toRepeatDeck("vocabulary", DeckType.VOCABULARY)
            ),
            DeckFallback(21),
            null,
            1
        )
        // VocabularyCallbacks pairs this view model with an index: 0 at this stage, 1 as the final
        // subscriber.
        val stored = g16(
            l16(vocabulary, DeckFunctions.VOCABULARY_DECK, 1),
            VocabularyCallbacks(this, 0),
            2
        )
        // The scheduler is applied only here, after both mapping stages.
        val result = l16(stored, DeckFunctions.VOCABULARY_RESULT, 1).c(scheduler)
        // ContextUtils.trackLoading receives both the result stream and loadingRelay, tying the
        // screen's loading state to this one load.
        addDisposable(
            ViewUtils.safeSubscribeSingle(
                ContextUtils.trackLoading(result, loadingRelay),
                VocabularyCallbacks(this, 1)
            )
        )
    }

    /**
     * Lifecycle
     */

    override fun trackView() {
        analytics.track(FlashcardsEvent(screenContext, 7))
    }

    override fun onPause() {
        // Save the deck's repetition progress
        addDisposable(
            ViewUtils.safeSubscribe(
                (repetitionManager as RepetitionManagerImpl).update(deck).d(scheduler)
            )
        )
    }

}
