package unnamed

import com.miretra.books.entity.book.FreeBooks
import feature.summary_overview.SummaryOverviewViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import org.koin.java.KoinJavaComponent
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.LibraryItem
import project.entity.system.OfflineState
import project.presentation.BaseViewModel
import java.time.LocalDate

/** Keeps [job] until the view model is cleared. */
fun BaseViewModel.track(job: Disposable): Boolean = trackJob(job)

/** Whether a book has its summary and records ([hasContent]), and whether its content has loaded. */
data class ContentAvailability(val hasContent: Boolean, val contentLoaded: Boolean)

/** The book overview's remote config; it has no values of its own here. */
class OverviewConfig

/** A change to a book's progress, as the overview requests it. */
typealias ProgressAttribute = ProgressUpdate

fun ProgressAttributeValue(state: project.entity.book.State): ProgressAttribute = ProgressUpdate.NewState(state)

fun ProgressAttributeValue(position: Int): ProgressAttribute = ProgressUpdate.ProgressValue(position)

/** Kind 3 is the book's hidden flag. */
fun ProgressAttributeValue(kind: Int, value: Boolean): ProgressAttribute? = if (kind == 3) ProgressUpdate.Hidden(value) else null

/** The library keeps no summary id: a summary's attribute changes nothing. */
@Suppress("UNUSED_PARAMETER")
fun ProgressAttributeValue(summaryId: String): ProgressAttribute? = null

/** The catalog's books that have a summary. */
class SummaryStore(private val contentManager: ContentManager) {
    fun observeSummaries(): Observable<List<Book>> = contentManager.catalog().map { books -> books.filter { it.hasSummary() } }

    fun observe(): Observable<List<Book>> = observeSummaries()
}

val ContentManager.summaryStore: Lazy<SummaryStore>
    get() = lazyOf(SummaryStore(this))

/** The id of today's free book from the remote config, empty when there is none. */
val AccessManager.freeBook: Observable<String>
    get() = Observable.fromCallable {
        val config = KoinJavaComponent.get<RemoteConfig>(RemoteConfig::class.java).get(FreeBooks::class)
        config.freeBooks.firstOrNull { it.date == LocalDate.now().toString() }?.id.orEmpty()
    }

/** The overview's stream callbacks, by kind. */
class OverviewCallback(private val model: SummaryOverviewViewModel, private val kind: Int) :
    (Any) -> Unit, Consumer<Any>, Action {

    override fun invoke(value: Any) = accept(value)

    override fun run() = accept(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            // the book's progress as stored
            0 -> model.progressSubject.update(value as BookProgress)
            // the catalog's summary of the book: its content can be had once found
            2 -> model.summaryAvailabilitySubject.update(
                ContentAvailability((value as List<Book>).any { it.hasSummaryAndRecords() }, model.summaryAvailabilitySubject.value?.contentLoaded ?: false)
            )
            // the book's entry in the library: its progress
            4 -> (value as List<LibraryItem>).firstOrNull()?.let { model.progressSubject.update(it.progress as BookProgress) }
            5 -> model.downloadStateSubject.update(value as OfflineState)
            6 -> model.readingSubject.update(model.book)
            8 -> model.downloadStateSubject.update(Unit)
            10 -> model.errorSubject.update(value)
            11 -> model.summaryAvailabilitySubject.update(ContentAvailability((value as Book).hasSummaryAndRecords(), true))
        }
    }
}
