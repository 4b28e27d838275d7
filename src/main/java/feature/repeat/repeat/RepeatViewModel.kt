/*
 * Drives a repetition session across several decks. The init block loads all content once, stores
 * the decks and publishes the due cards. Each answer then rewrites the matching deck and moves
 * pageIndex forward, and onPause saves every deck in one call.
 */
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
import unnamed.Scheduler

class RepeatViewModel(
    private val contentManager: ContentManager,
    private val repetitionManager: RepetitionManager,
    private val scheduler: Scheduler,
    private val analytics: Analytics,
) : BaseViewModel(HeadwayContext.REPETITION) {

    var decks: List<ToRepeatDeck> = ArrayList()
    /**
     * An index into loadResult's list that is only ever increased, so it always points at the next
     * unanswered card.
     */
    var pageIndex = 0
    val loadResult = LiveDataHolder<List<StateEntry>>()
    val errorResult = LiveDataHolder<Throwable>()

    init {
        // firstOrError takes only the first emission, and it errors if the source completes
        // without one. The value is then stored through callback 0, mapped through callback 1 and
        // delivered to callback 2.
        val content = repetitionManager.getFullContent().firstOrError()
            .map(FunctionAdapter(15, RepeatMappers.CONTENT))
            .observeOn(scheduler)
        val stored = content.doOnSuccess(ConsumerAdapter(24, RepeatCallbacks(this, 0)))
        val result = stored.map(FunctionAdapter(16, RepeatCallbacks(this, 1)))
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeSingle(result, RepeatCallbacks(this, 2)))
    }

    override fun onPause() {
        // Spreads all decks into one progress call, and callback 3 runs when that call is
        // subscribed.
        val completable = repetitionManager.progress(*decks.toTypedArray())
            .observeOn(scheduler)
            .doOnSubscribe(ConsumerAdapter(25, RepeatCallbacks(this, 3)))
        addDisposable(RxSubscriptions.subscribeCompletable(completable, DefaultCallbacks.COMPLETABLE))
    }

    /** The card shown now, or null when every card due has been answered. */
    private fun currentCard(): StateEntry? = loadResult.value?.getOrNull(pageIndex)

    /**
     * Does nothing once no current card is left. For example, with three entries and pageIndex 2
     * the third card is applied and pageIndex becomes 3, after which further clicks are ignored.
     * Only decks whose id equals the entry's deckId are replaced.
     */
    private fun answer(change: (ToRepeatDeck, String) -> ToRepeatDeck) {
        val entry = currentCard() ?: return
        decks = decks.map { deck -> if (deck.id == entry.deckId) change(deck, entry.card.id) else deck }
        pageIndex++
    }

    /** The user remembered the card: it comes back later, the longer the more often it was remembered. */
    fun onGotClicked() = answer { deck, cardId -> deck.update(cardId) }

    /** The user wants to repeat the card: it starts over and is due again now. */
    fun onRepeatClicked() = answer { deck, cardId -> deck.reset(cardId) }

    override fun onReset() {
        analytics.track(ScreenShownEvent(state, 9))
    }
}
