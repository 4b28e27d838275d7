/*
 * Loads a book's summary pages for display and reports errors separately. The caller assigns book,
 * then calls loadContent, which keeps the subscription with trackJob and puts each result or
 * failure into contentState or errorState on scheduler.
 */
package feature.summary_reader.content.key_points

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.presentation.BaseViewModel

import unnamed.Scheduler
import unnamed.LiveDataHolder
import unnamed.ContentEvent
import unnamed.Analytics
import unnamed.PropertiesStore
import unnamed.LibraryManager
import unnamed.ContentManager

class KeyPointsViewModel(
    private val contentManager: ContentManager,
    private val libraryManager: LibraryManager,
    private val propertiesStore: PropertiesStore,
    private val analytics: Analytics,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.BOOK_READER_CONTENT) {

    /**
     * This must be assigned before loadContent runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var book: Book

    val contentState = LiveDataHolder<Any>()
    val errorState = LiveDataHolder<Any>()

    /** The book's key points: the pages of its summary, from the content source. */
    fun loadContent() {
        trackJob(
            contentManager.summary(book.id).observeOn(scheduler)
                .subscribe({ contentState.update(it) }, { errorState.update(it) })
        )
    }

    override fun onReset() {
        // A reset sends one ContentEvent to analytics built from the view model's state.
        analytics.track(ContentEvent(state, 9))
    }
}
