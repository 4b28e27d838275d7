/*
 * Reads, creates or replaces, and deletes book highlights over HTTP with Ktor, turning the replies
 * into Highlight values. Each method builds its own HttpRequestBuilder on a path under
 * private/highlights and passes a token from apiService to maybeBearer. It then runs the request
 * on the shared client and reads the body with an explicit TypeInfo. Any throwable becomes a
 * Result failure unless the coroutine was cancelled. Failures are flattened for callers: the list
 * call returns an empty list, the single-highlight calls return null and delete returns false.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import java.util.Locale
import kotlinx.coroutines.ensureActive
import project.entity.book.Highlight
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

/**
 * Needed because the methods set builder.body and builder.bodyType directly and call bodyNullable,
 * which Ktor marks as internal API.
 */
@OptIn(InternalAPI::class)
class HighlightRemoteDataSource(
    private val client: HttpClient,
    private val apiService: ApiService,
) {
    /**
     * Sends a GET with bookID, locale and type as query parameters and merges the highlights of
     * every returned group into one flat list.
     */
    suspend fun getHighlightsByBook(
        bookId: String,
        assetType: String,
        locale: Locale,
    ): List<Highlight> {
        val result = try {
            val builder = HttpRequestBuilder()
            builder.url.takeFrom("private/highlights")
            // The cast throws if apiService does not implement AuthTokenProvider, and since it
            // sits inside the try, that ends as an empty list.
            builder.maybeBearer((apiService as AuthTokenProvider).getToken())
            builder.parameter("bookID", bookId)
            builder.parameter("locale", locale.toLanguageTag())
            builder.parameter("type", assetType)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, client).execute()
            // typeOf is guarded so that, if reflection fails, only the raw List class is given. A
            // null body fails the non-null cast and falls to the catch.
            val highlightsByBook = response.call.bodyNullable(
                TypeInfo(
                    List::class,
                    try {
                        typeOf<List<RestHighlightsWithBook>>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            ) as List<RestHighlightsWithBook>
            // Drops items whose plainText and html are both blank; for example, plainText "  "
            // with html "" is removed, while plainText "" with html "<b>x</b>" is kept.
            Result.success(
                highlightsByBook.flatMap { bookHighlights -> bookHighlights.highlights }
                    .filter { contentItem -> !contentItem.plainText.isBlank() || !contentItem.html.isBlank() },
            )
        } catch (e: Throwable) {
            // A cancelled coroutine rethrows here instead of reporting a failure
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // On failure the result is empty, so callers cannot tell an error from a book with no
        // highlights.
        return result.getOrDefault(emptyList()).map(HighlightMapper::map)
    }

    /**
     * POSTs the request to private/highlights and returns the mapped highlight, or null when the
     * call throws or errorFromResponse handles a non-success status.
     */
    suspend fun getHighlight(request: HighlightRequest): Highlight? {
        val result = try {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Post
            builder.url.takeFrom("private/highlights")
            builder.maybeBearer((apiService as AuthTokenProvider).getToken())
            // Ready-made content is sent as is, anything else is serialized by its type
            when (val body: Any? = request) {
                // The body is chosen by the runtime type of request: ready-made OutgoingContent
                // goes out as is with no bodyType, while any other value is handed to the client's
                // serializer as a HighlightRequest.
                null -> {
                    builder.body = EmptyContent
                    builder.bodyType = TypeInfo(
                        HighlightRequest::class,
                        try {
                            typeOf<HighlightRequest>()
                        } catch (e: Throwable) {
                            null
                        },
                    )
                }
                is OutgoingContent -> {
                    builder.body = body
                    builder.bodyType = null
                }
                else -> {
                    builder.body = body
                    builder.bodyType = TypeInfo(
                        HighlightRequest::class,
                        try {
                            typeOf<HighlightRequest>()
                        } catch (e: Throwable) {
                            null
                        },
                    )
                }
            }
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, client).execute()
            // A success status is read as a RestHighlight; any other status is passed to
            // errorFromResponse without reading the body here.
            Result.success(
                if (response.status.isSuccess()) {
                    ApiResult.Success(
                        response.call.bodyNullable(
                            TypeInfo(
                                RestHighlight::class,
                                try {
                                    typeOf<RestHighlight>()
                                } catch (e: Throwable) {
                                    null
                                },
                            ),
                        ) as RestHighlight,
                    )
                } else {
                    errorFromResponse(response)
                },
            )
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }

        // errorFromException turns a caught throwable into the same result type, and getOrNull
        // then yields the payload or null, so mapping runs only on success.
        val highlight = result.getOrElse { errorFromException(it) }.getOrNull()
        return highlight?.let { dto ->
            HighlightMapper.map(dto)
        }
    }

    /**
     * PUTs the range and href for the given highlight id and returns the highlight the server
     * sends back, or null on any failure.
     */
    suspend fun createHighlight(
        highlight: String,
        bookId: String,
        href: String,
        startedAt: Int,
        endedAt: Int,
    ): Highlight? {
        val result = try {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Put
            builder.url.takeFrom("private/highlights/$highlight")
            builder.maybeBearer((apiService as AuthTokenProvider).getToken())
            // The division is integer division, so values are truncated: startedAt 90500 becomes
            // 90, and 999 becomes 0.
            builder.body = RestHighlightRequest(
                bookId,
                (startedAt / 1000L).toInt(),
                (endedAt / 1000L).toInt(),
                href,
            )
            // bodyType lets the client's serializer know the declared type of the body; it falls
            // back to the bare class if typeOf fails.
            builder.bodyType = TypeInfo(
                RestHighlightRequest::class,
                try {
                    typeOf<RestHighlightRequest>()
                } catch (e: Throwable) {
                    null
                },
            )
            builder.method = HttpMethod.Put
            val response = HttpStatement(builder, client).execute()
            Result.success(
                if (response.status.isSuccess()) {
                    ApiResult.Success(
                        response.call.bodyNullable(
                            TypeInfo(
                                RestHighlight::class,
                                try {
                                    typeOf<RestHighlight>()
                                } catch (e: Throwable) {
                                    null
                                },
                            ),
                        ) as RestHighlight,
                    )
                } else {
                    errorFromResponse(response)
                },
            )
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }

        val updated = result.getOrElse { errorFromException(it) }.getOrNull()
        return updated?.let { dto ->
            HighlightMapper.map(dto)
        }
    }

    /**
     * Sends DELETE for the id; the reply body is read as Unit, so any payload is ignored beyond
     * its conversion.
     */
    suspend fun deleteHighlight(highlightId: String): Boolean {
        val result = try {
            val builder = HttpRequestBuilder()
            builder.method = HttpMethod.Delete
            builder.url.takeFrom("private/highlights/$highlightId")
            builder.maybeBearer((apiService as AuthTokenProvider).getToken())
            builder.method = HttpMethod.Delete
            val response = HttpStatement(builder, client).execute()
            // A success status still yields failure if reading the body as Unit throws, because
            // that throw is caught below.
            Result.success(
                if (response.status.isSuccess()) {
                    ApiResult.Success(
                        response.call.bodyNullable(
                            TypeInfo(
                                Unit::class,
                                try {
                                    typeOf<Unit>()
                                } catch (e: Throwable) {
                                    null
                                },
                            ),
                        ) as Unit,
                    )
                } else {
                    errorFromResponse(response)
                },
            )
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // Every non-success path, whether a thrown exception or an errorFromResponse value,
        // returns false.
        val outcome = result.getOrElse { errorFromException(it) }
        return outcome is ApiResult.Success
    }
}
