package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

/**
 * Each call authorizes with a token from apiService and turns every failure into an empty list,
 * null or false; only coroutine cancellation propagates.
 */
class HighlightRemoteDataSource(
    private val client: RestClient,
    private val apiService: ApiService,
) : BookApi {
    override suspend fun getHighlightsByBook(
        bookId: String,
        assetType: String,
        locale: Locale,
    ): List<Highlight> {
        val result = try {
            val builder = RequestBuilder()
            applyUrl(builder.url, "private/highlights")
            // If apiService is not an AuthTokenProvider, this cast throws inside the try, so the
            // call reports a failure instead of crashing.
            builder.authorize((apiService as AuthTokenProvider).getToken())
            builder.addParameter("bookID", bookId)
            builder.addParameter("locale", locale.toLanguageTag())
            builder.addParameter("type", assetType)
            builder.method = RequestMethod.Get
            val response = PreparedCall(builder, client).execute()
            val highlightsByBook = response.call.receive(
                BodyTypeInfo(
                    List::class,
                    false,
                    try {
                        // If reflection cannot build the full generic type, null is passed and the
                        // body is described by List::class alone.
                        typeOf<List<RestHighlightsWithBook>>()
                    } catch (e: Throwable) {
                        null
                    },
                ),
            ) as List<RestHighlightsWithBook>
            // An item is kept when either its plain text or its HTML is non-blank; only items
            // blank in both are dropped.
            Result.success(
                highlightsByBook.flatMap { bookHighlights -> bookHighlights.highlights }
                    .filter { contentItem -> !contentItem.plainText.isBlank() || !contentItem.html.isBlank() },
            )
        } catch (e: Throwable) {
            // A cancelled coroutine rethrows here instead of reporting a failure
            ensureNotCancelled(coroutineContext)
            Result.failure(e)
        }
        // A failed request yields the same empty list as a book with no highlights, so callers
        // cannot tell the two apart.
        return mapAll(result.getOrDefault(emptyList()), DataMapper)
    }

    override suspend fun getHighlight(request: HighlightRequest): Highlight? {
        val result = try {
            val builder = RequestBuilder()
            builder.method = RequestMethod.Post
            applyUrl(builder.url, "private/highlights")
            builder.authorize((apiService as AuthTokenProvider).getToken())
            // Ready-made content is sent as is, anything else is serialized by its type
            when (val body: Any? = request) {
                null -> {
                    builder.body = EmptyBody
                    builder.bodyType = BodyTypeInfo(
                        HighlightRequest::class,
                        false,
                        try {
                            typeOf<HighlightRequest>()
                        } catch (e: Throwable) {
                            null
                        },
                    )
                }
                is OutgoingBody -> {
                    builder.body = body
                    builder.bodyType = null
                }
                else -> {
                    builder.body = body
                    builder.bodyType = BodyTypeInfo(
                        HighlightRequest::class,
                        false,
                        try {
                            typeOf<HighlightRequest>()
                        } catch (e: Throwable) {
                            null
                        },
                    )
                }
            }
            builder.method = RequestMethod.Post
            val response = PreparedCall(builder, client).execute()
            Result.success(
                if (isSuccessful(response.status)) {
                    ApiSuccess(
                        response.call.receive(
                            BodyTypeInfo(
                                RestHighlight::class,
                                false,
                                try {
                                    typeOf<RestHighlight>()
                                } catch (e: Throwable) {
                                    null
                                },
                            ),
                        ) as RestHighlight,
                    )
                } else {
                    // A non-success status becomes an error value, which valueOrNull below turns
                    // into null.
                    errorFromResponse(response)
                },
            )
        } catch (e: Throwable) {
            ensureNotCancelled(coroutineContext)
            Result.failure(e)
        }

        // Thrown errors and error responses both end up as null, so callers only learn whether a
        // highlight came back.
        val highlight = result.getOrElse { errorFromException(it) }.valueOrNull()
        return highlight?.let { dto ->
            DataMapper.map(dto)
        }
    }

    override suspend fun createHighlight(
        highlight: String,
        bookId: String,
        href: String,
        startedAt: Int,
        endedAt: Int,
    ): Highlight? {
        val result = try {
            val builder = RequestBuilder()
            builder.method = RequestMethod.Put
            // The highlight argument is placed as is as the last path segment.
            applyUrl(builder.url, "private/highlights/$highlight")
            builder.authorize((apiService as AuthTokenProvider).getToken())
            // Start and end are divided by 1000 with truncation toward zero and narrowed back to
            // Int, so 90500 becomes 90.
            builder.body = RestHighlightRequest(
                bookId,
                (startedAt / 1000L).toInt(),
                (endedAt / 1000L).toInt(),
                href,
            )
            builder.bodyType = BodyTypeInfo(
                RestHighlightRequest::class,
                false,
                try {
                    typeOf<RestHighlightRequest>()
                } catch (e: Throwable) {
                    null
                },
            )
            builder.method = RequestMethod.Put
            val response = PreparedCall(builder, client).execute()
            Result.success(
                if (isSuccessful(response.status)) {
                    ApiSuccess(
                        response.call.receive(
                            BodyTypeInfo(
                                RestHighlight::class,
                                false,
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
            ensureNotCancelled(coroutineContext)
            Result.failure(e)
        }

        val updated = result.getOrElse { errorFromException(it) }.valueOrNull()
        return updated?.let { dto ->
            DataMapper.map(dto)
        }
    }

    override suspend fun deleteHighlight(highlightId: String): Boolean {
        val result = try {
            val builder = RequestBuilder()
            builder.method = RequestMethod.Delete
            applyUrl(builder.url, "private/highlights/$highlightId")
            builder.authorize((apiService as AuthTokenProvider).getToken())
            builder.method = RequestMethod.Delete
            val response = PreparedCall(builder, client).execute()
            Result.success(
                if (isSuccessful(response.status)) {
                    // A successful delete is read as Unit, so no payload is expected.
                    ApiSuccess(
                        response.call.receive(
                            BodyTypeInfo(
                                Unit::class,
                                false,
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
            ensureNotCancelled(coroutineContext)
            Result.failure(e)
        }
        val outcome = result.getOrElse { errorFromException(it) }
        // True only for a success status; error responses and thrown exceptions both give false.
        return outcome is ApiSuccess
    }
}
