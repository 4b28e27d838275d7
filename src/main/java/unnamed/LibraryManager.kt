package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import project.entity.book.Book
import project.entity.book.LibraryItem
import project.entity.book.Progress

/**
 * The user's library: the books added, with their reading progress. The screens of the app's
 * versions name the same requests differently; those names hand on to the first members.
 */
interface LibraryManager : ProgressRepository {

    /** The books in the library, newest first; removed books are left out. */
    fun library(): Observable<List<LibraryItem>>

    /** The book with its progress, once the book is in the library. */
    fun observeBook(bookId: String): Observable<LibraryItem>

    /** Takes the book out of the library; its progress is kept for when it is added again. */
    fun remove(book: Book): Completable

    fun observeLibrary(): Observable<List<LibraryItem>> = library()

    fun getBooks(): Observable<List<Book>> = library().map { items -> items.map { it.book } }

    fun progress(book: Book): Observable<Progress> = observeProgress(book)

    /** The library's copy of the book, once it is in the library. */
    fun loadBook(book: Book): Observable<Book> = observeBook(book.id).map { it.book }

    fun addBook(book: Book): Completable = addToLibrary(book)

    fun add(book: Book): Completable = addToLibrary(book)

    fun update(bookId: String, vararg updates: ProgressUpdate): Completable = updateProgress(bookId, *updates)

    fun updateBook(bookId: String, updates: Array<ProgressUpdate>): Completable = updateProgress(bookId, *updates)

    fun deleteBook(book: Book): Completable = remove(book)

    fun hasUnfinishedBooks(): Observable<Boolean> =
        library().map { items -> items.any { it.progress.state == project.entity.book.State.IN_PROGRESS } }
}
