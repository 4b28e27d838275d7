/*
 * Backs the repetition screen, which works on a list of decks. At construction it asks the
 * repetition manager for its to-repeat decks, maps them with DeckFunctions.REPETITION_DECKS and
 * runs them through RepetitionCallbacks stages that hold this view model. decks and selectedIndex
 * hold the state the screen works with. onPause writes every deck in decks back in a single update
 * call, with another RepetitionCallbacks stage attached to the result.
 */
package feature.home_repetition.repetition

import project.analytics.events.HeadwayContext
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.ContentManager
import unnamed.DeckFunctions
import unnamed.FlashcardsEvent
import unnamed.RepetitionCallbacks
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.ViewUtils
import unnamed.b82
import unnamed.cn5
import unnamed.fo0
import unnamed.g16
import unnamed.i37
import unnamed.l16
import unnamed.ls0

class RepetitionViewModel(
    private val contentManager: ContentManager,
    private val repetitionManager: RepetitionManager,
    private val scheduler: cn5,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.REPETITION) {

    private val loadingRelay = i37<Boolean>()
    private val errorRelay = i37<Throwable>()

    /**
     * Data objects
     */

    var decks: MutableList<ToRepeatDeck> = mutableListOf()

    /**
     * Starts at 0, the first deck; nothing here checks it against the size of decks.
     */
    var selectedIndex: Int = 0

    /**
     * Data preparation
     */

    init {
        // Each stage wraps the previous one, so the data flows in the order written: fetch the
        // to-repeat decks, map them with REPETITION_DECKS, then the callback stages. The cast
        // needs the manager to be RepetitionManagerImpl.
        val toRepeat = l16(
            b82((repetitionManager as RepetitionManagerImpl).toRepeatDecks()),
            DeckFunctions.REPETITION_DECKS,
            1
        ).c(scheduler)
        // RepetitionCallbacks pairs this view model with an index. Index 0 is used here, 1 for the
        // following l16 stage and 2 as the subscriber's callback.
        val stored = g16(toRepeat, RepetitionCallbacks(this, 0), 2)
        addDisposable(
            ViewUtils.safeSubscribeSingle(
                l16(stored, RepetitionCallbacks(this, 1), 0).c(scheduler),
                RepetitionCallbacks(this, 2)
            )
        )
    }

    /**
     * Lifecycle
     */

    override fun trackView() {
        analytics.track(FlashcardsEvent(screenContext, 6))
    }

    /**
     * Spreading decks into an array sends all decks in one update call; if decks is empty, update
     * receives no decks.
     */
    override fun onPause() {
        val updated = (repetitionManager as RepetitionManagerImpl)
            .update(*decks.toTypedArray())
            .d(scheduler)
        // RepetitionCallbacks with index 3 is attached to the update result before the
        // subscription is registered.
        addDisposable(
            ViewUtils.safeSubscribe(
                fo0(updated, RepetitionCallbacks(this, 3), ls0.d_2, ls0.c)
            )
        )
    }
}
