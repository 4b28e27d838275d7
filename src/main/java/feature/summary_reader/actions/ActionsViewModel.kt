package feature.summary_reader.actions

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.DeckType
import project.entity.book.Format
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel

import unnamed.ActionsConsumer
import unnamed.ActionsOpened
import unnamed.Analytics
import unnamed.BoundFunction
import unnamed.ContentManager
import unnamed.ContentManagerImpl
import unnamed.ContentMapper
import unnamed.FallbackSingle
import unnamed.FunctionWrapper
import unnamed.LiveValue
import unnamed.MapSingle
import unnamed.OpenReaderDirection
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.SingleFromStream
import unnamed.SummaryOpened
import unnamed.TaskScheduler
import unnamed.navigateTo
import unnamed.subscribeCompletion
import unnamed.subscribeSuccess

class ActionsViewModel(
    private val book: Book,
    private val isRepetition: Boolean,
    private val source: String?,
    contentManager: ContentManager,
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: TaskScheduler
) : BaseViewModel(HeadwayContext.ACTIONS) {

    val contentState = LiveValue<Book>()

    val deckState = LiveValue<ToRepeatDeck>()

    init {
        // The casts require the Impl classes; any other ContentManager or RepetitionManager
        // implementation throws ClassCastException during construction.
        val content = SingleFromStream((contentManager as ContentManagerImpl).observeContent(book.id))
            .observeOn(scheduler)
        // Both loads start at construction, are keyed by book.id and deliver results on scheduler.
        val mappedContent = MapSingle(content, FunctionWrapper(21, ContentMapper.INSTANCE), 1)
        addDisposable(subscribeSuccess(mappedContent, ActionsConsumer(this, 0)))

        // The deck lookup is always for the INSIGHTS deck type.
        val decks = SingleFromStream(
            (repetitionManager as RepetitionManagerImpl).observeDeck(book.id, DeckType.INSIGHTS)
        )
        val deck = FallbackSingle(decks, BoundFunction(this, 15), null, 1).observeOn(scheduler)
        addDisposable(subscribeSuccess(deck, ActionsConsumer(this, 1)))
    }

    override fun trackOpened() {
        analytics.log(ActionsOpened(appState, book, source))
    }

    override fun onPause() {
        super.onPause()

        // Nothing is sent until a deck has arrived; after that the latest deck is written back on
        // every pause, changed or not.
        deckState.value?.let {
            val update = (repetitionManager as RepetitionManagerImpl).updateDecks(arrayOf(it))
                .observeOn(scheduler)
            addDisposable(subscribeCompletion(update))
        }
    }

    fun onReadClicked() {
        analytics.log(SummaryOpened(context, book, null, Format.TEXT))

        navigateTo(this, OpenReaderDirection(book), appState)
    }

}
