package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import project.entity.book.Book
import project.entity.book.Progress

/** The reading progress of each book, as the challenge screens read and change it. */
interface ProgressRepository {

    /** The book's progress; a book never added has progress in state NON. */
    fun observeProgress(book: Book): Observable<Progress>

    /** Adds the book to the library, to read later. */
    fun addToLibrary(book: Book): Completable

    /** Applies the updates to the book's progress, in order. */
    fun updateProgress(bookId: String, vararg updates: ProgressUpdate): Completable
}
