/*
 * Loads the vocabulary deck and publishes its due words as definitions. The loaded deck is kept in
 * deck so that onPause can save its progress.
 */
package feature.repeat.vocabulary

import project.analytics.events.HeadwayContext
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ConsumerAdapter
import unnamed.DefaultCallbacks
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.Scheduler
import unnamed.RepetitionManager
import unnamed.RxSubscriptions
import unnamed.ScreenShownEvent

class VocabularyViewModel(
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.VOCABULARY) {

    val loadResult = LiveDataHolder<List<Definition>>()
    val errorResult = LiveDataHolder<Throwable>()

    /**
     * Starts empty, so a pause before loading finishes saves the empty deck.
     */
    var deck: ToRepeatDeck = ToRepeatDeck.empty()

    init {
        // The same identifier is used to look the deck up and is then written back as its id.
        val vocabularyIdentifier = "vocabulary"
        val content = repetitionManager.getContent(vocabularyIdentifier, DeckType.VOCABULARY).firstOrError()
        // Forces the id and type onto the loaded deck so that the later progress call saves it
        // under them.
        val mapped = content.map { it.copy(id = vocabularyIdentifier, type = DeckType.VOCABULARY) }
        // The full deck is stored before filtering, so every card is saved, not only the ones
        // shown.
        val stored = mapped.doOnSuccess { deck = it }
        // Keeps the cards whose isTime is true and that have a word. For example, three due cards
        // where one has no word give two Definitions.
        val result = stored.map { deck -> deck.toRepeat().filter { it.isTime() }.mapNotNull { card -> card.word?.let { Definition(card.id, it) } } }
            .observeOn(scheduler)
        // The result goes into loadResult; a failure into errorResult.
        addDisposable(
            result.subscribe({ loadResult.value = it }, { errorResult.value = it })
        )
    }

    /**
     * Saves the whole deck through the default completable callbacks.
     */
    override fun onPause() {
        val completable = repetitionManager.progress(deck)
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeCompletable(completable, DefaultCallbacks.COMPLETABLE))
    }

    override fun onReset() {
        analytics.track(ScreenShownEvent(state, 10))
    }
}
