/*
 * Keeps the library as one immutable snapshot in a BehaviorSubject, with progress and books keyed
 * by book id. Every write runs under the repository's lock, builds the next snapshot, rewrites
 * both saved JSON lists and then pushes the snapshot; only change() also emits on changes, while
 * restore() and refresh() replace the snapshot silently.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.LibraryItem
import project.entity.book.Progress
import project.entity.book.Source
import project.entity.book.State

/** The home screens of another version name the library so. */
typealias LibraryManagerImpl = LibraryRepository

/**
 * The library kept on the device: each book added and its progress, saved at every change and
 * read back at the next launch.
 */
class LibraryRepository(context: Context) : LibraryManager {

    /**
     * Replaced whole on each write and never mutated, so a snapshot already handed to subscribers
     * stays as it was.
     */
    private class Library(val progress: Map<String, BookProgress>, val books: Map<String, Book>)

    private val prefs = context.applicationContext.getSharedPreferences("library", Context.MODE_PRIVATE)

    /**
     * read() runs during construction, so prefs must stay declared above this property; the
     * subject always holds a value, which the !! reads below rely on.
     */
    private val state = BehaviorSubject.createDefault(read())

    private val changed = PublishSubject.create<BookProgress>()

    /** Each book's progress as it changes on the device. */
    val changes: Observable<BookProgress> = changed

    /**
     * A missing key reads as an empty list; if a saved list repeats an id, associateBy keeps the
     * last entry.
     */
    private fun read(): Library {
        val progress: List<BookProgress> = prefs.getString(KEY_PROGRESS, null)
            ?.let { gson.fromJson(it, progressType) } ?: emptyList()
        val books: List<Book> = prefs.getString(KEY_BOOKS, null)?.let { gson.fromJson(it, bookType) } ?: emptyList()
        return Library(progress.associateBy { it.bookId }, books.associateBy { it.id })
    }

    /**
     * Shares the repository's lock with restore() and refresh(), so two writes never start from
     * the same snapshot and lose one change.
     */
    @Synchronized
    private fun change(bookId: String, book: Book?, edit: (BookProgress) -> BookProgress) {
        val current = state.value!!
        // A book with no saved progress starts from BookProgress(bookId); the time is stamped
        // after edit, so it overrides any updated value the edit sets.
        val progress = edit(current.progress[bookId] ?: BookProgress(bookId = bookId)).copy(updated = System.currentTimeMillis())
        val next = Library(
            current.progress + (bookId to progress),
            if (book == null) current.books else current.books + (bookId to book)
        )
        prefs.edit()
            .putString(KEY_PROGRESS, gson.toJson(next.progress.values.toList()))
            .putString(KEY_BOOKS, gson.toJson(next.books.values.toList()))
            .apply()
        // State goes out before the progress, so a subscriber to changes that reads state already
        // sees the new library.
        state.onNext(next)
        changed.onNext(progress)
    }

    /** Keeps a book's progress that the backend has, unless the device's is as new. */
    @Synchronized
    fun restore(progress: BookProgress, book: Book?) {
        val current = state.value!!
        // A book missing locally counts as -1, so a backend stamp of 0 or more wins; with local
        // 500 and backend 500 the device keeps its copy. The backend's updated time is stored as
        // it is, not restamped.
        if ((current.progress[progress.bookId]?.updated ?: -1) >= progress.updated) return
        val next = Library(
            current.progress + (progress.bookId to progress),
            if (book == null) current.books else current.books + (book.id to book)
        )
        prefs.edit()
            .putString(KEY_PROGRESS, gson.toJson(next.progress.values.toList()))
            .putString(KEY_BOOKS, gson.toJson(next.books.values.toList()))
            .apply()
        state.onNext(next)
    }

    /**
     * Drops progress in State.NON, hidden progress, and progress whose book was never saved; items
     * added at 100 and 300 list as 300, then 100.
     */
    private fun items(library: Library): List<LibraryItem> =
        library.progress.values
            .filter { it.state != State.NON && !it.hidden }
            .mapNotNull { progress -> library.books[progress.bookId]?.let { LibraryItem(progress, it) } }
            .sortedByDescending { it.progress.added }

    override fun library(): Observable<List<LibraryItem>> = state.map(::items).distinctUntilChanged()

    /**
     * While the book is not listed this emits nothing and stays open, rather than completing.
     */
    override fun observeBook(bookId: String): Observable<LibraryItem> =
        state.flatMap { library -> items(library).firstOrNull { it.book.id == bookId }?.let { Observable.just(it) } ?: Observable.empty() }
            .distinctUntilChanged()

    /**
     * Unlike observeBook, an unknown book gets a default progress, and hidden or NON progress is
     * still given.
     */
    override fun observeProgress(book: Book): Observable<Progress> =
        state.map<Progress> { it.progress[book.id] ?: BookProgress(bookId = book.id) }.distinctUntilChanged()

    /**
     * A book not in the library yet is added to read later, with the pages of its summary (the book's
     * chaptersCount, as the first commit's TransformingFlow gives a book's new progress); a removed one comes back.
     */
    override fun addToLibrary(book: Book): Completable = Completable.fromAction {
        // State and added change only from State.NON, so a book already in the library keeps them;
        // the book is saved again and hide(false) runs either way.
        change(book.id, book) { progress ->
            val added = if (progress.state == State.NON) progress.copy(state = State.TO_READ, addSource = Source.USER, added = System.currentTimeMillis(), pagesCount = book.keyPointsCount()) else progress
            added.hide(false)
        }
    }

    /**
     * Updates fold in order, so NewState(FINISHED) then NewState(TO_READ) ends in TO_READ with
     * everFinished true. With no updates only the updated stamp changes.
     */
    override fun updateProgress(bookId: String, vararg updates: ProgressUpdate): Completable = Completable.fromAction {
        change(bookId, null) { start ->
            updates.fold(start) { progress, update ->
                when (update) {
                    is ProgressUpdate.ChallengeId -> progress.copy(challengeId = update.challengeId)
                    is ProgressUpdate.NewState -> progress.copy(
                        state = update.state,
                        everFinished = progress.everFinished || update.state == State.FINISHED
                    )
                    is ProgressUpdate.ProgressValue -> progress.copy(progressCount = update.progress)
                    is ProgressUpdate.Hidden -> progress.hide(update.hidden)
                    is ProgressUpdate.Rating -> progress.copy(rating = update.rating)
                }
            }
        }
    }

    /**
     * Book and progress stay saved and are only hidden, so addToLibrary brings the book back with
     * its old progress.
     */
    override fun remove(book: Book): Completable = Completable.fromAction { change(book.id, null) { it.hide(true) } }

    /** Reads the saved library again. */
    fun refresh(): Completable = Completable.fromAction { synchronized(this@LibraryRepository) { state.onNext(read()) } }

    private companion object {
        const val KEY_PROGRESS = "progress"
        const val KEY_BOOKS = "books"
        val gson = Gson()
        val progressType = object : TypeToken<List<BookProgress>>() {}.type
        val bookType = object : TypeToken<List<Book>>() {}.type
    }
}
