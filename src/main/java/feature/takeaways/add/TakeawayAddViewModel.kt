/*
 * Backs the add-takeaway screen for one book. On creation it loads the book's content once and
 * observes the book as a stream, both delivered on the given scheduler to TakeawayAddCallbacks.
 * Resetting logs a discard event, and saving navigates to a save destination.
 */
package feature.takeaways.add

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LiveDataHolder
import unnamed.navigate
import unnamed.RxSubscribers
import unnamed.Scheduler
import unnamed.TakeawayAddCallbacks
import unnamed.TakeawayDiscardEvent
import unnamed.TakeawaySave

class TakeawayAddViewModel(
    val bookId: String,
    val index: Int,
    val isNew: Boolean,

    contentManager: ContentManager,
    val libraryManager: LibraryManager,

    val analytics: Analytics,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.BOOK_READER_CONTENT) {

    val titleState = LiveDataHolder<String>()
    val saveState = LiveDataHolder<Unit?>()

    /**
     * Holds unsaved text; nothing in this class writes it, so it stays null unless set from
     * outside.
     */
    var draftText: String? = null

    init {
        val content = contentManager.loadContent(bookId).observeOn(scheduler)
        trackJob(RxSubscribers.subscribeSingle(content, TakeawayAddCallbacks(this, 0)))

        // The cast requires LibraryManagerImpl; any other LibraryManager throws ClassCastException
        // during construction.
        val book = (libraryManager as LibraryManagerImpl).observeBook(bookId).observeOn(scheduler)
        trackJob(RxSubscribers.subscribeStream(book, TakeawayAddCallbacks(this, 1)))
    }

    override fun onReset() {
        analytics.track(TakeawayDiscardEvent(state, 7))
    }

    fun saveTakeaway() {
        // Only navigates and writes nothing itself; bookId, index and isNew are passed through
        // unchanged.
        navigate(TakeawaySave(bookId, index, isNew), context)
    }
}
