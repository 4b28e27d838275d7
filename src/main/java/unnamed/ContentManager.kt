package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import project.entity.book.Book

/**
 * The books the app knows: the catalog the content service delivered, kept on the device. The
 * screens of the app's versions name the same requests differently; those names hand on to the
 * first members.
 */
interface ContentManager {

    /** The known books among these ids, in the order asked. */
    fun books(ids: List<String>): Observable<List<Book>>

    /** The book, once it is known. */
    fun observeBook(id: String): Observable<Book>

    /** The book; NoSuchElementException when the catalog does not hold it. */
    fun loadBook(id: String): Single<Book> =
        books(listOf(id)).firstOrError().map { it.singleOrNull() ?: throw NoSuchElementException("Book $id is not in the catalog") }

    fun book(id: String): Single<Book> = loadBook(id)

    fun loadContent(id: String): Single<Book> = loadBook(id)

    fun observeContent(id: String): Observable<Book> = observeBook(id)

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
