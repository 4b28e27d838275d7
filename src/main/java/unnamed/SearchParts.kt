package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import project.entity.book.Book

/**
 * Finds books by title or author. The content service's search index is not here: the catalog
 * kept on the device is searched.
 */
class SearchElasticBooksRepository(private val contentManager: ContentManager) {
    /** The catalog's books whose title or author holds [query], ignoring case; none for a blank query. */
    fun search(query: String): Single<List<Book>> {
        val words = query.trim()
        if (words.isEmpty()) return Single.just(emptyList())
        return contentManager.catalog().firstOrError().map { books ->
            books.filter { it.title().contains(words, true) || it.author().contains(words, true) }
        }
    }
}

/** A book found by the search. */
data class BookResultViewEntity(val book: Book)

/** The books of a collection, from the catalog. */
class BooksPagingRepository(private val contentManager: ContentManager) {
    fun books(ids: List<String>): Observable<List<Book>> = contentManager.books(ids)
}

/** A screen shown with its analytics context: kind 27 is the search ("search_view"). */
class AnalyticsContextEvent(context: AnalyticsContext, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = context.value + "_view"
}

/** A collection opened, with its title. */
class CollectionScreenOpened(context: AnalyticsContext, private val title: String, @JvmField val kind: Int) : Action(context) {
    override fun getEventName(): String = "collection_view"

    override fun properties(): Map<String, Any> = super.properties() + ("collection" to title)
}
