package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The pages of books' summaries: fetched from [source] on [refresh], kept for later reads. */
class SurveyPageRepository(private val source: SummaryPagesSource) : BookPageStorage {
    private val pages = ConcurrentHashMap<String, List<ChapterEntry>>()

    suspend fun refresh(bookId: String) {
        pages[bookId] = source.fetchPages(bookId)
    }

    override suspend fun getPages(bookId: String): List<ChapterEntry> = pages[bookId].orEmpty()
}
