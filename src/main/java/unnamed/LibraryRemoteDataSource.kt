/*
 * Reads and writes a user's library book progress over Ktor HTTP, passing the token from
 * api.getToken() to maybeBearer on every request. getBook turns any failure into null.
 * updateProgress and saveBook return Success or an error result built by readError or toError.
 * getBooksProgress has no catch, so its exceptions reach the caller. Each catch calls ensureActive
 * first, so cancellation is rethrown rather than swallowed.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.Instant
import unnamed.ApiResult.Success

internal class LibraryRemoteDataSource(
    private val client: HttpClient,
    private val api: TokenProvider,
) : BookRepositoryContract {

    // Any failure other than cancellation gives null
    override suspend fun getBook(id: String) = try {
        val resp = client.get("private/users/library/books/$id") {
            maybeBearer(api.getToken())
        }
        if (resp.status.isSuccess()) {
            BookProgressConverter(resp.body<RestBookProgressItem>())
        } else {
            null
        }
    } catch (e: Throwable) {
        // ensureActive throws if the coroutine was cancelled, so only other errors turn into null.
        coroutineContext.ensureActive()
        null
    }

    /**
     * With no status check or try here, any exception from the request or from decoding the body
     * goes to the caller.
     */
    override suspend fun getBooksProgress() = client.get("private/users/library") {
        maybeBearer(api.getToken())
    }.body<RestBooksProgress>().items.map(BookProgressConverter)

    override suspend fun updateProgress(
        id: String,
        progress: Int,
        params: Instant,
        locale: Locale,
    ) = try {
        val resp = client.put("private/users/library/progress") {
            maybeBearer(api.getToken())

            // The locale is sent as a language tag such as en-US.
            header("locale", locale.toLanguageTag())
            contentType(ContentType.Application.Json)
            // A single entry is wrapped in a one-element array, so the endpoint always receives a
            // list.
            setBody(
                arrayOf(
                    RestBookProgressEntry(
                        progress = progress,
                        param = params,
                        item = id,
                    )
                )
            )
        }
        // Non-success statuses become an error result through readError instead of throwing.
        if (resp.status.isSuccess()) Success(resp.body<Unit>()) else resp.readError()
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        e.toError()
    }

    override suspend fun saveBook(book: BookProgressItem) = try {
        val resp = client.post("private/users/library/books") {
            maybeBearer(api.getToken())
            contentType(ContentType.Application.Json)
            setBody(book.toRestItem())
        }
        if (resp.status.isSuccess()) Success(resp.body<Unit>()) else resp.readError()
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        e.toError()
    }
}
