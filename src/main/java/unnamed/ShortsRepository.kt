/*
 * Fetches the shorts feed, saved shorts, series, next episodes and per-short interactions from a
 * private API, and posts feed events and saves back to it. Every method builds a RequestBuilder
 * with an id token taken from api and runs it through ConnectivityContext with the shared client.
 * It then decodes the body using a class plus a reified type and maps the REST model into a domain
 * model. The two feed methods return early when the remote-config format list is empty and let
 * errors reach the caller. The other methods wrap the call in runCatching, rethrow only on
 * coroutine cancellation, and turn any other failure into a default value, null or false.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive

/**
 * Remote source for the shorts feed, shorts series and feed interactions.
 */
class ShortsRepository(
    private val client: ApiClient,
    private val api: IdTokenSource,
    remoteConfigSource: RemoteConfigSource,
) : ShortsSource {

    // Formats the feed may contain; the feed is not requested when there are none.
    private val includeFormats: List<String> by lazy {
        // Read on first access and then kept for the repository's lifetime, so this instance does
        // not see later remote-config changes.
        remoteConfigSource.get(IncludeFormatsConfig::class)
    }

    /**
     * Loads one page of the main feed. Errors from the token fetch, the network call, decoding or
     * the casts are not caught here and propagate to the caller.
     */
    override suspend fun fetchShorts(
        locale: Locale,
        page: Int,
    ): List<ShortVideo> {

        // With no allowed formats no request is made, so an empty config yields an empty list for
        // every page number.
        if (includeFormats.isEmpty()) {
            return emptyList()
        }

        val request: RequestBuilder = RequestBuilder()
        request.url.setPath("private/feed/shorts")
        // The token source must be an IdTokenRepository at run time, and getIdToken is called
        // again for every request.
        request.addAuthorization((api as IdTokenRepository).getIdToken())
        request.addParam("locale", locale.toLanguageTag())
        request.addParam("page", page)
        request.addParam("platform", "android")
        // All formats go in one comma-separated parameter, for example the list ["video","clip"]
        // becomes "video,clip".
        request.addParam("includeFormats", includeFormats.joinToString(","))
        request.method = RequestTag.GET

        val response: ApiResponse = ConnectivityContext(request, client).execute()

        // The class gives only the raw List type while typeOf carries the RestShort element type;
        // if building that type throws, null is passed instead of failing the request.
        val shorts = response
            .toCall()
            .body(
                BodyTypeInfo(
                    List::class,
                    false,
                    try {
                        typeOf<List<RestShort>>()
                    } catch (e: Throwable) {
                        null
                    },
                )
            ) as List<RestShort>

        // Each RestShort is turned into a ShortVideo through ShortsMappers.SHORT using mapSafely.
        return shorts.mapSafely(ShortsMappers.SHORT)
    }

    override suspend fun fetchShortInteractions(id: String): ShortInteractions {
        // Any failure inside this block, including a failed token fetch or cast, is captured by
        // runCatching rather than thrown.
        val interactions = kotlin.runCatching {
            val request: RequestBuilder = RequestBuilder()
            request.url.setPath("private/shorts/$id/interactions")
            request.addAuthorization((api as IdTokenRepository).getIdToken())
            request.method = RequestTag.GET

            val response: ApiResponse = ConnectivityContext(request, client).execute()

            response
                .toCall()
                .body(
                    BodyTypeInfo(
                        RestShort.Interactions::class,
                        false,
                        try {
                            typeOf<RestShort.Interactions>()
                        } catch (e: Throwable) {
                            null
                        },
                    )
                ) as RestShort.Interactions

        }.onFailure {
            // runCatching also captures CancellationException; ensureActive rethrows it when the
            // coroutine was cancelled, so a cancellation is not turned into a default value.
            coroutineContext.ensureActive()

        }.getOrElse {
            // Any other failure falls back to an empty Interactions object, so callers receive a
            // mapped result instead of an exception.
            RestShort.Interactions()
        }

        return ShortsDetailMappers.INTERACTIONS.map(interactions)
    }

    /**
     * Requests the item that follows the given episode in a series. Returns null when any step
     * fails while the coroutine is still active.
     */
    override suspend fun fetchInteractiveVideo(
        seriesId: String,
        episodeId: String,
        locale: Locale,
    ): ShortsInteractiveVideo? {
        return kotlin.runCatching {
            val request: RequestBuilder = RequestBuilder()
            // Both ids go directly into the path. For example, series s1 and episode e2 give
            // private/series/s1/episodes/e2/next.
            request.url.setPath("private/series/$seriesId/episodes/$episodeId/next")
            request.addAuthorization((api as IdTokenRepository).getIdToken())
            request.addParam("locale", locale.toLanguageTag())
            request.method = RequestTag.GET

            val response: ApiResponse = ConnectivityContext(request, client).execute()

            response
                .toCall()
                .body(
                    BodyTypeInfo(
                        RestShortsInteractiveVideo::class,
                        false,
                        try {
                            typeOf<RestShortsInteractiveVideo>()
                        } catch (e: Throwable) {
                            null
                        },
                    )
                ) as RestShortsInteractiveVideo

        }.onFailure {
            coroutineContext.ensureActive()

        }.getOrNull()?.let { ShortsDetailMappers.INTERACTIVE_VIDEO.map(it) }
    }

    /**
     * Follows the same flow as fetchShorts but uses the saved-shorts path, including the early
     * empty return and the uncaught errors.
     */
    override suspend fun fetchSavedShorts(
        locale: Locale,
        page: Int,
    ): List<ShortVideo> {

        if (includeFormats.isEmpty()) {
            return emptyList()
        }

        val request: RequestBuilder = RequestBuilder()
        request.url.setPath("private/feed/shorts/saved")
        request.addAuthorization((api as IdTokenRepository).getIdToken())
        request.addParam("locale", locale.toLanguageTag())
        request.addParam("page", page)
        request.addParam("platform", "android")
        request.addParam("includeFormats", includeFormats.joinToString(","))
        request.method = RequestTag.GET

        val response: ApiResponse = ConnectivityContext(request, client).execute()

        val shorts = response
            .toCall()
            .body(
                BodyTypeInfo(
                    List::class,
                    false,
                    try {
                        typeOf<List<RestShort>>()
                    } catch (e: Throwable) {
                        null
                    },
                )
            ) as List<RestShort>

        return shorts.mapSafely(ShortsMappers.SHORT)
    }

    /**
     * Returns the series mapped through ShortsMappers.SHORT's sibling SERIES mapper, or null when
     * any step fails other than by cancellation.
     */
    override suspend fun fetchSeries(seriesId: String, locale: Locale): ShortsSeries? {
        return kotlin.runCatching {
            val request: RequestBuilder = RequestBuilder()
            request.url.setPath("private/series/$seriesId")
            request.addAuthorization((api as IdTokenRepository).getIdToken())
            request.addParam("locale", locale.toLanguageTag())
            request.method = RequestTag.GET

            val response: ApiResponse = ConnectivityContext(request, client).execute()

            response
                .toCall()
                .body(
                    BodyTypeInfo(
                        RestShortsSeries::class,
                        false,
                        try {
                            typeOf<RestShortsSeries>()
                        } catch (e: Throwable) {
                            null
                        },
                    )
                ) as RestShortsSeries

        }.onFailure {
            coroutineContext.ensureActive()

        }.getOrNull()?.let { ShortsMappers.SERIES.map(it) }
    }

    /**
     * Posts a batch of feed events and returns true only when the final result is
     * ApiResult.Success.
     */
    override suspend fun sendEvents(
        sessionId: String,
        sessionReferrerId: String,
        user: ShortsUser,
        events: ArrayList<ShortFeedEvent>,
    ): Boolean {
        return kotlin.runCatching {
            val request: RequestBuilder = RequestBuilder()
            request.method = RequestTag.POST
            request.url.setPath("private/feed/events")
            request.addAuthorization((api as IdTokenRepository).getIdToken())
            // The user and each event are mapped to their request models before being attached; a
            // mapping error is captured by the surrounding runCatching and ends as false.
            request.body = EventsRequest(
                sessionId = sessionId,
                sessionReferrerId = sessionReferrerId,
                user = UserMappers.USER.map(user),
                events = events.mapSafely(EventMappers.EVENT),
            )
            // Describes the body's type with the same class-plus-reified-type pair used for
            // decoding, falling back to null if typeOf throws.
            request.bodyType = BodyTypeInfo(
                EventsRequest::class,
                false,
                try {
                    typeOf<EventsRequest>()
                } catch (e: Throwable) {
                    null
                },
            )
            // The method is set once more right before the request is sent.
            request.method = RequestTag.POST

            val response: ApiResponse = ConnectivityContext(request, client).execute()

            // A successful status is wrapped in ApiResult.Success after the body is read as Unit.
            // Any other status is handed to convert, and the method then returns true only if that
            // also yields ApiResult.Success.
            if (response.status.isSuccessful()) {
                ApiResult.Success(
                    response
                        .toCall()
                        .body(
                            BodyTypeInfo(
                                Unit::class,
                                false,
                                try {
                                    typeOf<Unit>()
                                } catch (e: Throwable) {
                                    null
                                },
                            )
                        ) as Unit
                )

            } else {
                response.convert()
            }

        }.onFailure {
            // Cancellation is rethrown. Every other thrown failure, named response in the next
            // lambda, is converted with toApiResult and then tested against ApiResult.Success.
            coroutineContext.ensureActive()

        }.getOrElse { response ->
            response.toApiResult()

        } is ApiResult.Success
    }

    /**
     * Posts whether the item is saved, using the same success rule and failure handling as
     * sendEvents.
     */
    override suspend fun sendSaves(
        sessionId: String,
        sessionReferrerId: String,
        user: ShortsUser,
        isSaved: Boolean,
    ): Boolean {
        return kotlin.runCatching {
            val request: RequestBuilder = RequestBuilder()
            request.method = RequestTag.POST
            request.url.setPath("private/feed/saves")
            request.addAuthorization((api as IdTokenRepository).getIdToken())
            // source is read from SessionIds.instance.current() while the request is being built,
            // so it reflects whichever session is current at call time.
            request.body = SavesRequest(
                sessionId = sessionId,
                sessionReferrerId = sessionReferrerId,
                user = UserMappers.USER.map(user),
                isSaved = isSaved,
                source = SessionIds.instance.current(),
            )
            request.bodyType = BodyTypeInfo(
                SavesRequest::class,
                false,
                try {
                    typeOf<SavesRequest>()
                } catch (e: Throwable) {
                    null
                },
            )
            // The method is set once more right before the request is sent.
            request.method = RequestTag.POST

            val response: ApiResponse = ConnectivityContext(request, client).execute()

            // Applies the same status split as sendEvents: a success status becomes
            // ApiResult.Success, and any other status goes through convert.
            if (response.status.isSuccessful()) {
                ApiResult.Success(
                    response
                        .toCall()
                        .body(
                            BodyTypeInfo(
                                Unit::class,
                                false,
                                try {
                                    typeOf<Unit>()
                                } catch (e: Throwable) {
                                    null
                                },
                            )
                        ) as Unit
                )

            } else {
                response.convert()
            }

        }.onFailure {
            // Handles failure as sendEvents does: it rethrows on cancellation and otherwise
            // converts the failure, returning false unless the conversion yields
            // ApiResult.Success.
            coroutineContext.ensureActive()

        }.getOrElse { response ->
            response.toApiResult()

        } is ApiResult.Success
    }
}
