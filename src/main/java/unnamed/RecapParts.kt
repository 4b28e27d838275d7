package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import project.entity.book.Book
import project.entity.book.Highlight
import project.entity.book.summary.PageText
import project.entity.book.summary.Type

/** Kind 19: the recap's arguments, the books just read and where the recap shows. */
class ArgsReader(private val args: SavedStateHandle, kind: Byte) {
    val ids: List<String> get() = args.get<List<String>>(ARG_IDS).orEmpty()

    /** Null when the arguments name no position. */
    val position: RecapPosition? get() = args.get<String>(ARG_POSITION)?.let(RecapPosition::valueOf)

    companion object {
        const val ARG_IDS = "recap_ids"
        const val ARG_POSITION = "recap_position"
    }
}

/** Where the recap shows: after a summary it opens on its intro. */
enum class RecapPosition { AFTER_SUMMARY }

/** The recap leaves. */
enum class RecapExit : Provider2 { DEFAULT }

/** What the recap's screen sends its view model. */
sealed interface RecapAction

/** The close (or back press). */
object InitAction : RecapAction

/** The intro's continue: the recap shows. */
object ContinueAction : RecapAction

/** A book chosen: [title] is its id. */
class TitleAction(val title: String) : RecapAction

/** The item's passage shared. */
class ShareAction(val item: ListItem) : RecapAction

/** The item's passage kept as a highlight. */
class SelectItemAction(val item: ListItem) : RecapAction

/** The item's highlight removed. */
class ItemInfoAction(val item: ListItem) : RecapAction

/** The recap seen to its end. */
object SwipeAction : RecapAction

object ParcelListHelper {
    /** The recap view model's switch over its actions. */
    @JvmStatic
    fun actionIndex(action: RecapAction): Int = when (action) {
        InitAction -> 0
        ContinueAction -> 1
        is TitleAction -> 2
        is ShareAction -> 3
        is SelectItemAction -> 4
        is ItemInfoAction -> 5
        SwipeAction -> 6
    }
}

/** A step of a book's recap that holds a passage: kept as a highlight, or not yet. */
interface ListItem {
    val id: String

    fun getHighlight(): TextSegmentSource?
}

/** The summary's recap text (the take-action step): its last page, title and text. */
data class ActionItem(
    override val id: String,
    val title: String,
    val description: String,
    val entity: TextSegmentSource,
    val completed: Boolean,
) : ListItem {
    override fun getHighlight(): TextSegmentSource = entity
}

/** One of the user's own highlights of the book. */
data class RecapFooter(
    override val id: String,
    val title: String,
    private val highlight: TextSegmentSource,
    val completed: Boolean,
) : ListItem {
    override fun getHighlight(): TextSegmentSource = highlight
}

/** The last step: the book's recap is done. */
data class SuccessTitle(val id: String)

/** No recap could be had of the books. */
object EmptyRecap

/** The recap before its books have loaded. */
object NoItemsState

/** The intro, over the covers of the recap's books. */
data class RecapIntroState(val covers: List<String>)

/** A book's recap: the book shown ([item], whose id is [current]), the recap's books, and its steps. */
data class RecapEntry(val item: Dispatcher?, val books: List<Dispatcher>, val steps: List<Any>, val current: String)

/** The recaps of the books' summaries. */
interface SummarySource {
    fun observe(ids: List<String>): Flow<List<BookRecap>>
}

/**
 * A book's recap from its summary as the content source gives it: the last page's title and text,
 * the summary's quotes and insights (the passages its content marks: no source of the app counts
 * other readers' highlights) and the user's other highlights of the book. A book whose summary
 * can't be had is left out.
 */
class SummarySourceImpl(private val content: ContentManager, private val highlights: HighlightsStore) : SummarySource {
    private val summaries = ConcurrentHashMap<String, List<PageText>>()

    override fun observe(ids: List<String>): Flow<List<BookRecap>> =
        combine(content.books(ids).asFlow(), highlights.observe().asFlow()) { books, kept ->
            books.mapNotNull { book -> summaryOf(book.id)?.let { recapOf(book, it, kept) } }
        }

    private suspend fun summaryOf(id: String): List<PageText>? = summaries[id] ?: try {
        content.summary(id).awaitFirst().also { summaries[id] = it }
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (unavailable: Exception) {
        null
    }

    private fun recapOf(book: Book, pages: List<PageText>, kept: List<Highlight>): BookRecap? {
        val last = pages.lastOrNull() ?: return null
        val marked = pages.flatMap { it.items }.filter { it.type == Type.QUOTE || it.type == Type.INSIGHT }.map { it.content }
        return BookRecap(
            Dispatcher(book.id, book.title(), book.author(), book.imageUrl()),
            last.items.firstOrNull { it.type == Type.TITLE }?.content.orEmpty(),
            last.items.filter { it.type == Type.TEXT }.joinToString("\n") { it.content },
            ArrayList(marked),
            ArrayList(kept.filter { it.bookId == book.id && it.text !in marked }.map { it.text }),
        )
    }
}

/** Builds the intents by which the app shares a text. */
interface ShareIntentFactory

/** Shares a passage of a book with the app's link to it ([linkConfig] is the links' scheme). */
class ShareIntentFactoryImpl(
    @JvmField val linkSource: Context,
    @JvmField val linkConfig: String,
    @JvmField val userProvider: SessionStore,
) : ShareIntentFactory {
    companion object {
        @JvmStatic
        fun createShareIntent(text: String): Intent =
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

        /** The passage with its author and title, then the book's reading link, from the user when signed in. */
        @JvmStatic
        fun buildShareData(context: Context, scheme: String, book: Dispatcher, text: String, userId: String?): String {
            val link = Uri.Builder().scheme(scheme).authority("read").appendPath(book.id)
            if (userId != null) link.appendQueryParameter("user", userId)
            link.appendQueryParameter("utm_adset", "highlight")
            return "$text ~ ${book.subtitle}\n${book.title}\n\n${link.build()}"
        }
    }
}

/** Kind 16: keeps [highlight], a passage of the recap, where the app keeps the user's highlights. */
class PaymentPlansListener(kind: Byte, unused: Any?, private val viewModel: RecapViewModel, private val highlight: TextSegmentSource) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val segment = highlight as TextSegment
        viewModel.bookRepository.add(
            Highlight(segment.bookId, segment.keyPointIndex, segment.componentIndex, segment.startCharIndex, segment.endCharIndex, segment.text),
        ).await()
    }
}

/** A highlight removed (`highlight_deleted`): its id, its book and text. */
class HighlightDeletedEvent(context: AnalyticsContext, private val highlightId: String, private val book: Dispatcher?, private val text: String) :
    Action(context) {
    override fun getEventName(): String = "highlight_deleted"

    override fun properties(): Map<String, Any> = super.properties() + listOfNotNull(
        "highlightId" to highlightId,
        book?.let { "book_id" to it.id },
        book?.let { "book_name" to it.name },
        "text" to text,
        "length" to text.length,
    )
}

/** The intro over the covers of [books]. */
fun introOf(books: Flow<List<Book>>): Flow<RecapIntroState> = books.map { list -> RecapIntroState(list.map { it.imageUrl() }) }

/** The recap's state: its intro while [RecapViewModel.afterSummaryFlow] holds, else the book's recap. */
@OptIn(ExperimentalCoroutinesApi::class)
fun recapStates(viewModel: RecapViewModel): Flow<Any> =
    viewModel.afterSummaryFlow.flatMapLatest { intro -> if (intro) viewModel.cachedCards else viewModel.combinedState }

/** The recap's screen: the view model's state as the recap's lowered screens draw it, their actions handed back. */
@Composable
fun Screen(viewModel: RecapViewModel) {
    val state by viewModel.ctaFlow.collectAsState()
    val onClick = remember(viewModel) { { action: Any? -> viewModel.handleAction(action as RecapAction) } }
    RecapState(state, onClick, currentComposer, 0)
}
