package unnamed

import project.entity.book.Book
import project.entity.book.Format
import project.entity.user.GoalState

/** The summary reader's analytics events, each in the context of the screen it comes from. */
abstract class SummaryReaderEvent(
    context: AnalyticsContext,
    private val name: String,
    private val book: Book,
    private val format: Format,
    private val challengeId: String?,
    private val recapIndex: Int?,
    private val summaryId: String?,
) : BaseAnalyticsEvent(context) {
    override fun getEventName(): String = name

    /** The context's properties, then the book, its format and where it was opened from; absent ones are left out. */
    override fun properties(): MutableMap<String, Any> = super.properties().apply {
        put("book_id", book.id)
        put("format", format.name.lowercase())
        challengeId?.let { put("challenge_id", it) }
        recapIndex?.let { put("recap_index", it) }
        summaryId?.let { put("summary_id", it) }
    }
}

/** A page of the summary reached: [page] and whether it is the last one. */
class SummaryPageEvent(
    context: AnalyticsContext, book: Book, format: Format, private val page: Int, private val isEnd: Boolean,
    challengeId: String?, recapIndex: Int?, summaryId: String?,
) : SummaryReaderEvent(context, "summary_page", book, format, challengeId, recapIndex, summaryId) {
    override fun properties(): MutableMap<String, Any> = super.properties().apply {
        put("page", page)
        put("is_end", isEnd)
    }
}

/** The summary read to its last page; [kind] 1 is the end reached by turning pages. */
class SummaryFinishedEvent(
    context: AnalyticsContext, book: Book, format: Format, challengeId: String?, recapIndex: Int?, summaryId: String?,
    private val kind: Int,
) : SummaryReaderEvent(context, "summary_finished", book, format, challengeId, recapIndex, summaryId)

/** The reader's finish button pressed. */
class FinishClickedEvent(
    context: AnalyticsContext, book: Book, format: Format, challengeId: String?, recapIndex: Int?, summaryId: String?,
) : SummaryReaderEvent(context, "summary_finish_click", book, format, challengeId, recapIndex, summaryId)

/** The day's reading goal as it stands after the reader's activity. */
class GoalStateEvent(context: AnalyticsContext, private val state: GoalState) : BaseAnalyticsEvent(context) {
    override fun getEventName(): String = "goal_state"

    override fun properties(): MutableMap<String, Any> = super.properties().apply {
        put("progress", state.progressPercentage())
        put("achieved", state.achieved())
    }
}

/** The route that leaves the summary reader. */
object ReaderExit

/** A summary opened in [format]. */
class SummaryOpened(context: AnalyticsContext, book: Book, challengeId: String?, format: Format) :
    SummaryReaderEvent(context, "summary_open", book, format, challengeId, null, null)

/** A book's actions opened, from [source]. */
class ActionsOpened(context: AnalyticsContext, private val book: Book, private val source: String?) : BaseAnalyticsEvent(context) {
    override fun getEventName(): String = "actions_view"

    override fun properties(): MutableMap<String, Any> = super.properties().apply {
        put("book_id", book.id)
        source?.let { put("source", it) }
    }
}
