/*
 * Backs the edit-takeaway screen for one book, like the add screen but without an index or save
 * action. Content is loaded once and the book is observed as a stream, both on the given
 * scheduler, with results going to TakeawayEditCallbacks.
 */
package feature.takeaways.edit

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LiveDataHolder
import unnamed.RxSubscribers
import unnamed.Scheduler
import unnamed.TakeawayDiscardEvent
import unnamed.TakeawayEditCallbacks

class TakeawayEditViewModel(
    val bookId: String,

    contentManager: ContentManager,
    val libraryManager: LibraryManager,

    val analytics: Analytics,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.BOOK_READER_CONTENT) {

    val titleState = LiveDataHolder<String>()
    val saveState = LiveDataHolder<Unit?>()

    var draftText: String? = null

    init {
        val content = contentManager.loadContent(bookId).observeOn(scheduler)
        trackJob(RxSubscribers.subscribeSingle(content, TakeawayEditCallbacks(this, 0)))

        // The cast requires LibraryManagerImpl; any other implementation throws ClassCastException
        // at construction.
        val book = (libraryManager as LibraryManagerImpl).observeBook(bookId).observeOn(scheduler)
        trackJob(RxSubscribers.subscribeStream(book, TakeawayEditCallbacks(this, 1)))
    }

    override fun onReset() {
        // Differs from the add screen's discard event only in the second argument, 8 instead of 7.
        analytics.track(TakeawayDiscardEvent(state, 8))
    }
}
