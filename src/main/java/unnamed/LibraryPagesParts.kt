package unnamed

import android.content.Context
import com.google.gson.Gson
import feature.home.library.LibraryState
import feature.home.library.isInLibrary
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import project.entity.book.Book
import project.entity.book.LibraryItem
import project.entity.book.State
import project.entity.system.OfflineState

/** The library's books, as the library's pages read them. */
fun LibraryManager.book(): Flowable<LibraryState> =
    library().map { items -> LibraryState(items.filter { it.isInLibrary }) }.toFlowable(BackpressureStrategy.LATEST)

val LibraryState.summaries: List<LibraryItem> get() = books

/** The library's page has shown the state of its books. */
class CompleteItem(val state: State)

/** The notes of a book have none to show. */
object EmptyNotesEvent

/** How far an article was read. */
data class ArticleProgress(val articleId: String, val progress: Int)

/** The progress of the articles read, kept on the device. */
class ArticlesRepository(context: Context) {
    val storage = ArticleStorage(PreferenceStorage(context, "articles"))
    val progressStore = ArticleProgressStore()
}

class ArticleProgressStore {
    private val progresses = LinkedHashMap<String, ArticleProgress>()

    fun addProgress(progress: ArticleProgress) {
        progresses[progress.articleId] = progress
    }

    fun getAllProgresses(): List<ArticleProgress> = progresses.values.toList()
}

class ArticleStorage(private val storage: PreferenceStorage) {
    fun saveArticleProgresses(progresses: List<ArticleProgress>, key: String) =
        storage.preferences.edit().putString(key, Gson().toJson(progresses)).apply()
}

/** An article with the progress the user made in it; articles come from the content service only. */
class GetArticleWithProgressUseCase

/** An article opened. */
class ArticleEvent(context: AnalyticsContext, private val articleId: String) : Action(context) {
    override fun getEventName(): String = "article_view"

    override fun properties(): Map<String, Any> = super.properties() + ("article_id" to articleId)
}

/** The library's books kept for reading offline: each download's state, and the download itself. */
class OfflineBooksRepository(private val libraryManager: LibraryManager, private val downloads: BookDownloadingManager) {
    /** The last state of each book's download. */
    fun offlineStates(): Observable<List<OfflineState>> =
        downloads.downloads.observe().scan(emptyList<OfflineState>()) { states, state -> states.filter { it.bookId != state.bookId } + state }

    /** The library's items, as they change. */
    fun observe(): Observable<List<LibraryItem>> = libraryManager.library()

    fun download(book: Book): Completable = downloads.download(book.id)
}

typealias OfflineDataManager = OfflineBooksRepository

/** The library's books in [state]. */
class BooksByStateScreen(val state: State)

typealias LibraryStateTarget = BooksByStateScreen

/** What a library item holds: its book. */
val LibraryItem.content: Book get() = book

class ContentRemoved(context: AnalyticsContext, private val book: Book) : Action(context) {
    override fun getEventName(): String = "book_removed"

    override fun properties(): Map<String, Any> = super.properties() + ("book_id" to book.id)
}

class ContentDownloaded(context: AnalyticsContext, private val book: Book) : Action(context) {
    override fun getEventName(): String = "book_downloaded"

    override fun properties(): Map<String, Any> = super.properties() + ("book_id" to book.id)
}

fun <T : Any> Observable<T>.subscribeNext(onNext: (T) -> Unit): Disposable = Subscriptions.subscribe(this, onNext)

fun Completable.safeSubscribe(): Disposable = Subscriptions.subscribe(this)
