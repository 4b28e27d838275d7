package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import project.entity.book.Book
import project.entity.book.summary.PageText

/**
 * The books the app knows: the catalog the content service delivered, kept on the device. The
 * screens of the app's versions name the same requests differently; those names hand on to the
 * first members.
 */
interface ContentManager {

    /** The known books among these ids, in the order asked. */
    fun books(ids: List<String>): Observable<List<Book>>

    /** Every book of the catalog, as it changes. */
    fun catalog(): Observable<List<Book>>

    /** The book, once it is known. */
    fun observeBook(id: String): Observable<Book>

    /** The book; NoSuchElementException when the catalog does not hold it. */
    fun loadBook(id: String): Single<Book> =
        books(listOf(id)).firstOrError().map { it.singleOrNull() ?: throw NoSuchElementException("Book $id is not in the catalog") }

    fun book(id: String): Single<Book> = loadBook(id)

    fun loadContent(id: String): Single<Book> = loadBook(id)

    /** The pages of the book's summary, from the content source; it fails as the source fails. */
    fun summary(id: String): Flowable<List<PageText>>

    /** The book with the pages of its summary, once both are had; it fails as the summary fails. */
    fun observeContent(id: String): Observable<BookContent> =
        Observable.combineLatest(observeBook(id), summary(id).toObservable(), ::BookContent)

    /**
     * The recaps of the book's summary with the progress kept of them. Recaps come only with the
     * content service's summaries, and none is kept on the device: none comes here.
     */
    fun summaryRecaps(id: String): Flowable<List<SummaryRecapState>> = Flowable.empty()

    fun observeBookContent(id: String): Observable<Book> = observeBook(id)

    fun getBooks(ids: List<String>): Single<List<Book>> = books(ids).firstOrError()

    /** Completes when each of these books is in the catalog; NoSuchElementException when one is not. */
    fun prefetch(ids: List<String>): Completable =
        getBooks(ids).flatMapCompletable { found ->
            val missing = ids.toSet() - found.map { it.id }.toSet()
            if (missing.isEmpty()) Completable.complete()
            else Completable.error(NoSuchElementException("Not in the catalog: $missing"))
        }
}
