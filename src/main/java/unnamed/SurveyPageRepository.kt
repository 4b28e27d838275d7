package unnamed

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.rx3.rxSingle

/** The pages of books' summaries: fetched from [source] on [refresh], kept for later reads. */
class SurveyPageRepository(private val source: SummaryPagesSource) : BookPageStorage {
    private val pages = ConcurrentHashMap<String, List<ChapterEntry>>()

    suspend fun refresh(bookId: String) {
        pages[bookId] = source.fetchPages(bookId)
    }

    override suspend fun getPages(bookId: String): List<ChapterEntry> = pages[bookId].orEmpty()

    /** The pages of [bookId]: those kept, or else those fetched now; a failed fetch ends it with the error. */
    fun observeSummary(bookId: String): Observable<List<ChapterEntry>> =
        rxSingle {
            if (!pages.containsKey(bookId)) refresh(bookId)
            getPages(bookId)
        }.toObservable()
}
