/*
 * Runs a book search for each query and publishes the mapped results. Only the latest query's
 * subscription is kept, and on reset a context event is tracked.
 */
package feature.search

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnalyticsContextEvent
import unnamed.BookResultViewEntity
import unnamed.ContentManager
import unnamed.LiveDataHolder
import unnamed.SearchElasticBooksRepository
import unnamed.Subscriptions
import unnamed.track

class SearchViewModel(
    private val searchElasticBooksRepository: SearchElasticBooksRepository,
    private val contentManager: ContentManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.SEARCH) {

    val results = LiveDataHolder<List<BookResultViewEntity>>()

    /**
     * Holds the subscription of the latest query, and it is null before the first search.
     */
    private var search: Disposable? = null

    /** Shows the books that match [query]; a new query replaces the search before it. */
    fun search(query: String) {
        // Disposing the earlier search stops a slower older response from overwriting the results
        // of the newer query.
        search?.dispose()
        // The results arrive on scheduler and are mapped one-to-one into BookResultViewEntity, and
        // the subscription is also passed to track.
        search = Subscriptions.subscribeSingle(searchElasticBooksRepository.search(query).observeOn(scheduler)) { books ->
            results.update(books.map(::BookResultViewEntity))
        }.also { track(it) }
    }

    override fun onReset() {
        analytics.track(AnalyticsContextEvent(state, 27))
    }

}
