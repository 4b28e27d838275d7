package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.time.Instant
import kotlinx.serialization.Serializable

/** A book of the user's library as the backend keeps it (private/users/library). */
@Serializable
class RestBookProgressItem(
    val id: String,
    val state: String,
    val format: String,
    val pagesCount: Int = 0,
    val progressCount: Int = 0,
    val isHidden: Boolean = false,
    val isEverFinished: Boolean = false,
    val rating: Int = 0,
    val addedAt: String,
    val updatedAt: String,
)

@Serializable
class RestBooksProgress(val items: List<RestBookProgressItem> = emptyList())

/** A book's progress as it is sent (private/users/library/progress). */
@Serializable
class RestBookProgressEntry(val progress: Int, val param: kotlinx.datetime.Instant, val item: String)

/** A library book from the backend as the app keeps it. */
object BookProgressConverter : (RestBookProgressItem) -> BookProgressItem {
    override fun invoke(rest: RestBookProgressItem) = BookProgressItem(
        rest.id, BookState.valueOf(rest.state), BookFormat.valueOf(rest.format), rest.pagesCount, rest.progressCount,
        rest.isHidden, rest.isEverFinished, rest.rating, InstantParser.parse(rest.addedAt), InstantParser.parse(rest.updatedAt),
    )
}

fun BookProgressItem.toRestItem() = RestBookProgressItem(
    id, state.name, format.name, pagesCount, progressCount, isHidden, isEverFinished, rating,
    Instant.ofEpochMilli(addedMillis).toString(), Instant.ofEpochMilli(updatedMillis).toString(),
)

/** A refused call: one that the server may take later (a server error, a timeout, too many calls) is retryable. */
@Suppress("UNCHECKED_CAST")
fun HttpResponse.readError(): ApiResult<Nothing> =
    RetryableFailure(
        IOException("The backend answered $status"),
        status.value >= 500 || status == HttpStatusCode.RequestTimeout || status == HttpStatusCode.TooManyRequests,
    ) as ApiResult<Nothing>

/** A call that failed: a connection that failed may pass later, anything else not. */
@Suppress("UNCHECKED_CAST")
fun Throwable.toError(): ApiResult<Nothing> = RetryableFailure(this, this is IOException) as ApiResult<Nothing>
