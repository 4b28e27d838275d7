/*
 * Backs the text summary reader. On creation it reads properties on the store's work scheduler and
 * delivers them on the given scheduler, with one callback at subscribe time and one for the
 * result. loadBookSummary streams a book's content into callbacks, and errors pass through a
 * separate callback first. Resume and pause bracket goal tracking for the text format. Pause also
 * saves the current deck and any pending deck set through the repetition manager. The LiveData
 * holders are the state that the callbacks and the screen share.
 */
package feature.summary_reader.reader.text

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.Format
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.CallableRxSingle
import unnamed.CallableTask
import unnamed.CallbackRxSingle
import unnamed.ConsumerAdapter
import unnamed.ContentManager
import unnamed.DoOnSubscribeRxSingle
import unnamed.FunctionAdapter
import unnamed.GoalsTracker
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import unnamed.NoOpAction
import unnamed.PropertiesStore
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.RxCompletableOperator
import unnamed.RxSubscribers
import unnamed.Scheduler
import unnamed.SummaryTextCallbacks

class SummaryTextViewModel(
    val repetitionManager: RepetitionManager,
    val propertiesStore: PropertiesStore,
    val contentManager: ContentManager,
    val libraryManager: LibraryManager,
    val goalsTracker: GoalsTracker,
    val analytics: Analytics,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.BOOK_READER) {

    val pendingDeck = LiveDataHolder<ToRepeatDeck>()
    val pendingDecks = LiveDataHolder<Set<ToRepeatDeck>>()

    val loadingState = LiveDataHolder<Boolean>()
    val errorState = LiveDataHolder<Boolean>()
    val contentState = LiveDataHolder<Any>()
    val deckState = LiveDataHolder<ToRepeatDeck?>()
    val bookState = LiveDataHolder<Book>()

    init {
        // The callable runs on propertiesStore.workScheduler, and observeOn moves its result onto
        // the scheduler passed in, where the callbacks below run.
        val properties = CallableRxSingle(CallableTask(propertiesStore, 13), 1)
            .subscribeOn(propertiesStore.workScheduler)
            .observeOn(scheduler)
        // The subscribe-time callback fires before the properties value arrives, ahead of the
        // result callback attached on the next line.
        val subscribed = DoOnSubscribeRxSingle(properties, ConsumerAdapter(19, SummaryTextCallbacks(this, 0)), 1)
        trackJob(RxSubscribers.subscribeSingle(subscribed, SummaryTextCallbacks(this, 1)))
    }

    override fun onPause() {
        // Stops the tracking begun in onResume before any deck saving starts.
        goalsTracker.stopTracking(Format.TEXT)
        val deck = deckState.currentValue()
        val onComplete = NoOpAction.INSTANCE
        // A null deck skips the save; the cast requires repetitionManager to be a
        // RepetitionManagerImpl, or it throws ClassCastException.
        if (deck != null) {
            trackJob(RxSubscribers.subscribeCompletable((repetitionManager as RepetitionManagerImpl).addDecks(deck), onComplete))
        }
        // Pending decks are run through three chained steps before being flushed as a completable
        val decks = pendingDecks.currentValue()
        // A null set skips the chain, but an empty set still goes through all three steps.
        if (decks != null) {
            val source = CallableRxSingle(CallableTask(decks, 17), 1)
            val first = CallbackRxSingle(source, FunctionAdapter(17, SummaryTextCallbacks(this, 6)), 1)
            val second = CallbackRxSingle(first, FunctionAdapter(18, SummaryTextCallbacks(this, 7)), 1)
            val saveDecks = RxCompletableOperator(4, second, FunctionAdapter(19, SummaryTextCallbacks(this, 8)))
            trackJob(RxSubscribers.subscribeCompletable(saveDecks, onComplete))
        }
    }

    override fun onResume() {
        goalsTracker.startTracking(Format.TEXT)
    }

    fun loadBookSummary(book: Book) {
        // Each call adds another subscription rather than replacing the previous one, so loading
        // twice leaves two content streams subscribed.
        val content = contentManager.observeContent(book.id).observeOn(scheduler)
        // doOnError runs its callback on failure and then passes the error on, so the subscriber
        // callback still receives it.
        val withErrors = content.doOnError(ConsumerAdapter(20, SummaryTextCallbacks(this, 4)))
        trackJob(RxSubscribers.subscribeStream(withErrors, SummaryTextCallbacks(this, 5)))
    }
}
