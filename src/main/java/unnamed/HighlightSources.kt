package unnamed

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import project.entity.book.Highlight

/** A passage of a book's summary to keep as a highlight, as the backend takes it. */
@Serializable
@SerialName("data.source.remote.network.rest.entity.RestHighlightSaveRequest.Text")
data class HighlightRequest(
    @SerialName("bookID") val bookId: String,
    val locale: String,
    val page: Int,
    val start: Int,
    val end: Int,
    val index: Int,
    val text: String,
    val type: String = "text",
)

/** A highlight as the backend keeps it: a passage of a page ([plainText], and as HTML). */
@Serializable
data class RestHighlight(
    val id: String,
    @SerialName("bookID") val bookId: String,
    val page: Int = 0,
    val index: Int = 0,
    val start: Int = 0,
    val end: Int = 0,
    val plainText: String = "",
    val html: String = "",
    val createdAt: Long = 0,
)

/** A book's highlights. */
@Serializable
data class RestHighlightsWithBook(val highlights: List<RestHighlight> = emptyList())

/** A change of a highlight: the audio from [start] to [end] seconds at [href]. */
@Serializable
data class RestHighlightRequest(@SerialName("bookID") val bookId: String, val start: Int, val end: Int, val href: String)

object HighlightMapper {
    fun map(rest: RestHighlight) = Highlight(rest.bookId, rest.page, rest.index, rest.start, rest.end, rest.plainText, rest.createdAt)
}

/** The failure of a response whose status is no success; a server's error may be retried. */
@Suppress("UNCHECKED_CAST")
fun errorFromResponse(response: HttpResponse): ApiResult<Nothing> =
    RetryableFailure(ResponseException(response, response.status.description), response.status.value >= 500) as ApiResult<Nothing>

/** The failure of a call that threw. */
@Suppress("UNCHECKED_CAST")
fun errorFromException(cause: Throwable): ApiResult<Nothing> = RetryableFailure(cause, true) as ApiResult<Nothing>
