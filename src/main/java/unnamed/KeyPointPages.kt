package unnamed

import java.util.Locale
import kotlinx.serialization.Serializable
import project.entity.book.summary.AtomicContent
import project.entity.book.summary.Type

/** The summaries and voiceovers of books, as the backend gives them. */
interface KeyPointDataSource {
    /** The pages' texts, ordered; null when the book has no summary. */
    suspend fun getSummaries(bookId: String, locale: Locale): List<TextGroup>?

    /** The pages with their audio ([ChapterEntry]s without text), ordered; null when the book has none. */
    suspend fun getVoiceovers(bookId: String, locale: Locale): List<Any>?
}

/** The backend's ID token for [KeyPointRepository]. */
interface AuthTokenProvider : TokenProvider

/** The texts of one page of a summary, [id] the page's number. */
data class TextGroup(val id: String, val texts: List<AtomicContent>)

/** A summary as `private/books/{id}/summaries` sends it. */
@Serializable
data class KeyPointGroupList(val items: List<KeyPointTexts> = emptyList())

/** One page's texts; [id] is the page's number. */
@Serializable
data class KeyPointTexts(val id: String, val texts: List<KeyPointText> = emptyList())

/** A text of a page: its [content] and its [type] (a [Type] name). */
@Serializable
data class KeyPointText(val content: String, val type: String)

/** One page of `private/books/{id}/voiceovers`: its number, title and its audio in each voice. */
@Serializable
data class KeyPointGroup(val sequence: Int, val title: String, val records: List<KeyPointRecord> = emptyList())

/** A page's audio in one voice ([id]): where it is and how many seconds it lasts. */
@Serializable
data class KeyPointRecord(val id: String, val url: String, val duration: Int = 0)

object SummaryMappers {
    /** A text of a page; an unknown type fails. */
    val text: (KeyPointText) -> AtomicContent = { AtomicContent(it.content, Type.valueOf(it.type)) }
}

object VoiceoverMappers {
    /** A page with its audio, one item a voice. */
    val group: (KeyPointGroup) -> ChapterEntry = { page ->
        ChapterEntry(page.sequence.toString(), page.title, page.records.map { ChapterAudio("${page.sequence}-${it.id}", it.url, it.id, it.duration) })
    }
}

/** Orders pages ([TextGroup]s, kind 8, or [ChapterEntry]s, kind 7) by their number. */
class KeyPointComparator(private val kind: Int) : Comparator<Any> {
    private fun number(page: Any) = when (page) {
        is TextGroup -> page.id
        else -> (page as ChapterEntry).id
    }.toIntOrNull() ?: Int.MAX_VALUE

    override fun compare(a: Any, b: Any) = number(a).compareTo(number(b))
}

/** The pages of a summary: the backend's texts of each page with its title and audio, in the app's language. */
class KeyPointPagesSource(private val keyPoints: KeyPointDataSource, private val locales: LocaleProvider) : SummaryPagesSource {
    override suspend fun fetchPages(bookId: String): List<ChapterEntry> {
        val locale = locales.currentLocale()
        val texts = keyPoints.getSummaries(bookId, locale).orEmpty()
        val voiced = keyPoints.getVoiceovers(bookId, locale).orEmpty().map { it as ChapterEntry }.associateBy { it.id }
        return texts.map { page -> (voiced[page.id] ?: ChapterEntry(page.id, "")).copy(items = page.texts) }
    }
}
