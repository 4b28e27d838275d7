package feature.collection

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.BooksPagingRepository
import unnamed.CollectionScreenOpened
import unnamed.ContentManager
import unnamed.LiveDataHolder
import unnamed.Subscriptions
import unnamed.track

/**
 * Shows the books in booksIds as a list under the given title. The pipeline is built once,
 * in init.
 */
class CollectionsViewModel(
    val title: String,
    booksIds: List<String>,
    booksPagingRepository: BooksPagingRepository,
    private val contentManager: ContentManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.COLLECTION) {

    val contentState = LiveDataHolder<List<Book>>()

    init {
        // The source reads only the ids in booksIds from the repository.
        val books = booksPagingRepository.books(booksIds).observeOn(scheduler)
        // The subscription is tied to this view model, so updates stop when it is released.
        track(Subscriptions.subscribe(books) { contentState.update(it) })
    }

    /**
     * Logs the opened event with the collection title each time onReset runs.
     */
    override fun onReset() {
        analytics.logEvent(
            CollectionScreenOpened(context, title, 11)
        )
    }
}
