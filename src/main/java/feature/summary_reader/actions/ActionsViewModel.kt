/*
 * Backs a screen for one book. On construction it reads the first emission of the book's content
 * and of its INSIGHTS repetition deck, and publishes each through a LiveValue on the given
 * scheduler. Pausing writes the loaded deck back through the repetition manager. Reset logs an
 * opened event, and a read click logs an event and navigates to the reader.
 */
package feature.summary_reader.actions

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.DeckType
import project.entity.book.Format
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel

import unnamed.ActionsOpened
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.LiveValue
import unnamed.OpenReaderRoute
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.SummaryOpened
import io.reactivex.rxjava3.core.Scheduler
import unnamed.Subscriptions.subscribe
import unnamed.navigate

class ActionsViewModel(
    private val book: Book,
    private val isRepetition: Boolean,
    private val source: String?,
    contentManager: ContentManager,
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.ACTIONS) {

    /**
     * Stays empty until the first content emission arrives.
     */
    val contentState = LiveValue<Book>()

    val deckState = LiveValue<ToRepeatDeck>()

    init {
        // The cast requires the Impl class; any other RepetitionManager implementation throws
        // ClassCastException during construction.
        val content = contentManager.observeContent(book.id).firstOrError()
            .observeOn(scheduler)
        // Only the book part of the content is kept. A newer book from this stream replaces the
        // one in contentState, but not the constructor's book that analytics and navigation use.
        val mappedContent = content.map { it.book }
        addDisposable(subscribe(mappedContent) { contentState.update(it) })

        // The deck lookup is always for the INSIGHTS deck type; a book without a deck gets an empty one.
        val decks = (repetitionManager as RepetitionManagerImpl).observeDeck(book.id, DeckType.INSIGHTS).firstOrError()
        // A failed lookup falls back to a new ToRepeatDeck for this book id, so deckState is still
        // filled and onPause has something to save.
        val deck = decks.onErrorReturn { ToRepeatDeck(book.id, DeckType.INSIGHTS) }.observeOn(scheduler)
        addDisposable(subscribe(deck) { deckState.update(it) })
    }

    override fun onReset() {
        analytics.log(ActionsOpened(context, book, source))
    }

    override fun onPause() {
        super.onPause()

        // Skipped when no deck has arrived yet. Otherwise the same deck object is written back on
        // every pause.
        deckState.value?.let {
            val update = (repetitionManager as RepetitionManagerImpl).updateDecks(arrayOf(it))
                .observeOn(scheduler)
            addDisposable(subscribe(update))
        }
    }

    fun onReadClicked() {
        analytics.log(SummaryOpened(context, book, null, Format.TEXT))

        // Opens the reader for the constructor's book, with both optional arguments null.
        navigate(this, OpenReaderRoute(book, null, null), context)
    }

}
