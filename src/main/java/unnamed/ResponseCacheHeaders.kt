/*
 * Strips hop-by-hop, proxy and Connection-listed headers for an HTTP response cache, stores
 * filtered responses and replays cached entries as responses. getConnectionHeaders builds the
 * exclusion list used by both stripHopByHopHeaders and buildResponse. buildResponse reads the
 * whole body into memory before storing it, so the response content is consumed.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.CoroutineContext

object ResponseCacheHeaders {

    val hopByHopHeaders = listOf(
        "Connection",
        "TE",
        "Transfer-Encoding",
        "Upgrade",
        "Keep-Alive",
        "Proxy-Connection",
    )

    val proxyHeaders = listOf(
        "Proxy-Authenticate",
        "Proxy-Authentication-Info",
        "Proxy-Authorization"
    )

    val hopByHopAndProxyHeaders = hopByHopHeaders + proxyHeaders

    val connectionTokens = listOf("close", "keep-alive", "upgrade")

    /**
     * Names are matched ignoring case, so "connection" counts as a match for "Connection".
     */
    fun containsHeader(key: String, headers: List<String>): Boolean =
        headers.any { it.equals(key, ignoreCase = true) }

    // Replays a cached entry as a response of the given request.
    fun CachedResponse.createResponse(
        client: NetworkClient,
        request: OutgoingRequest,
        responseContext: CoroutineContext,
    ): ApiResponse2 {
        val response = CachedHttpResponse(this, responseContext)
        return ReplayedCall(client, request, response, body).response()
    }

    fun HeaderValues.getConnectionHeaders(): List<String> {
        // With no Connection header, the fixed hop-by-hop and proxy list is returned unchanged.
        val connHeader = get("Connection") ?: return hopByHopAndProxyHeaders
        // Example: "close, X-Foo , ,Keep-Alive" trims to close, X-Foo, an empty token and
        // Keep-Alive; the known tokens and blanks are dropped, leaving {X-Foo} as an extra header
        // name to exclude.
        val dynamicHeaders = connHeader
            .split(',')
            .map { it.trim() }
            .filter { it.isNotEmpty() && it.lowercase(Locale.ROOT) !in connectionTokens }
            .toSet()

        return if (dynamicHeaders.isEmpty()) hopByHopAndProxyHeaders
        else hopByHopAndProxyHeaders + dynamicHeaders
    }

    /**
     * Starts from the cached headers. Each request header outside the stripped set replaces the
     * cached entries under that key with the request's values, while Content-Length and
     * connection-related names keep their cached values.
     */
    fun BuiltHeaders.stripHopByHopHeaders(requestHeaders: HeaderValues): BuiltHeaders {
        val builder = HeaderMapBuilder(6)
        builder.appendAll(this)
        val stripped = listOf("Content-Length") + requestHeaders.getConnectionHeaders()

        for ((key, value) in requestHeaders.entries()) {
            if (!containsHeader(key, stripped)) {
                builder.entryMap.remove(key)
                builder.appendValues(key, value)
            }
        }
        return builder.build()
    }

    suspend fun buildResponse(
        requestCache: ResponseCacheStorage,
        response: ApiResponse2,
        additionalContext: Map<String, Any>,
    ): CachedResponse {
        val url = response.call().request().url
        // Reading the remaining bytes consumes the content channel, and the cached entry keeps its
        // own copy of the body.
        val body = PacketBytes.readBytes(ChannelReads.readRemaining(response.content()))
        val urlToOrigin = response.call().request().url
        val status = response.status()
        val requestTime = response.requestTime()
        val responseHeaders = response.headers()
        val filteredHeaders = responseHeaders.getConnectionHeaders()

        // Only response headers whose names are not in the exclusion list are copied, and names
        // are compared ignoring case.
        val headersBuilder = HeaderMapBuilder(6).apply {
            for ((key, values) in responseHeaders.entries()) {
                if (!containsHeader(key, filteredHeaders)) {
                    appendValues(key, values)
                }
            }
        }
        val newResponseHeaders = headersBuilder.build()

        val request = CachedResponse(
            urlToOrigin,
            status,
            requestTime,
            response.responseTime(),
            response.version(),
            ResourceDisposer.expiresOf(response),
            newResponseHeaders,
            additionalContext,
            body,
        )

        // Save the hopByHop-stripped response in cache
        requestCache.store(url, request)
        return request
    }
}
