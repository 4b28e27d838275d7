package unnamed

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import org.koin.java.KoinJavaComponent
import project.entity.book.Highlight
import project.entity.book.HighlightsWithBook

/**
 * The highlights the user made while reading: each is sent to the backend and kept on the device;
 * the backend's highlights of the books looked at ([refresh]) join those kept.
 */
class HighlightsStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("highlights", Context.MODE_PRIVATE)

    private val highlights = BehaviorSubject.createDefault(
        prefs.getString(KEY, null)?.let { Gson().fromJson<List<Highlight>>(it, type) }.orEmpty()
    )

    fun observe(): Observable<List<Highlight>> = highlights

    private val remote get() = KoinJavaComponent.get<HighlightRemoteDataSource>(HighlightRemoteDataSource::class.java)

    private val locale get() = KoinJavaComponent.get<LocaleProvider>(LocaleProvider::class.java).currentLocale()

    /** Keeps [highlight] and sends it to the backend; the same passage highlighted again is kept once. */
    fun add(highlight: Highlight): Completable = Completable.fromAction { keep(listOf(highlight)) }
        .andThen(rxCompletable(Dispatchers.IO) {
            with(highlight) { remote.getHighlight(HighlightRequest(bookId, locale.toLanguageTag(), page, start, end, index, text)) }
        })

    /** Keeps the backend's highlights of these books (a book whose fetch fails keeps those it has). */
    fun refresh(bookIds: List<String>): Disposable =
        rxSingle(Dispatchers.IO) { bookIds.flatMap { remote.getHighlightsByBook(it, "text", locale) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::keep) { Log.w("HighlightsStore", "The backend's highlights could not be had", it) }

    private fun keep(passages: List<Highlight>) = synchronized(this) {
        val current = highlights.value.orEmpty()
        val added = passages.filter { highlight -> current.none { it.bookId == highlight.bookId && it.page == highlight.page && it.index == highlight.index } }
        if (added.isNotEmpty()) {
            val next = current + added
            prefs.edit().putString(KEY, Gson().toJson(next)).apply()
            highlights.onNext(next)
        }
    }

    /** The highlights kept of these books, as text segments whose id names the book, page and index. */
    fun observeBooks(ids: List<String>): Flow<List<TextSegmentSource>> =
        highlights.asFlow().map { kept -> kept.filter { it.bookId in ids }.map { it.segment() } }

    /** Removes the highlight kept under [id], a segment's id of [observeBooks]; another id removes none. */
    fun remove(id: String): Completable = Completable.fromAction {
        synchronized(this) {
            val current = highlights.value.orEmpty()
            val next = current.filterNot { it.segment().id == id }
            if (next.size != current.size) {
                prefs.edit().putString(KEY, Gson().toJson(next)).apply()
                highlights.onNext(next)
            }
        }
    }

    private fun Highlight.segment() = TextSegment("$bookId:$page:$index", bookId, text, timestamp, page, index, start, end)

    private companion object {
        const val KEY = "highlights"
        val type = object : TypeToken<List<Highlight>>() {}.type
    }
}

/** The library's books with the highlights made in each (the backend's too), newest first. */
fun LibraryManager.bookHighlights(): Flowable<List<HighlightsWithBook>> = KoinJavaComponent.get<HighlightsStore>(HighlightsStore::class.java).let { store ->
    Observable.combineLatest(library().doOnNext { items -> store.refresh(items.map { it.book.id }) }, store.observe()) { items, highlights ->
        val byBook = highlights.groupBy { it.bookId }
        items.map { HighlightsWithBook(byBook[it.book.id].orEmpty().sortedByDescending { h -> h.timestamp }, it.book) }
    }.toFlowable(BackpressureStrategy.LATEST)
}

/** The highlights screen's items. */
data class HighlightsState(val items: List<HighlightItem>)

/** A book (or an article) with its highlights. */
data class HighlightItem(val source: HighlightsWithBook)
