/*
 * Converts between OkHttp's Request and Response and the app's RequestData and ResponseData. A
 * response keeps its status code, timing, raw object and a lower-cased multi-value header map, and
 * its body is exposed as a source when one exists. A request is rebuilt from its URL, its method,
 * its body when one exists and every header value, including repeated names.
 */
package unnamed

import java.util.Locale

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Conversions between OkHttp types and the app's request/response types:
 * - toResponseData: (Response) -> ResponseData
 * - buildRequest: (q) -> Request
 */
object ResponseMapper {

    /**
     * Convert OkHttp Response to our ResponseData contract
     */
    fun toResponseData(response: Response): ResponseData {
        // Header names are lower-cased; values of repeated headers are kept in order
        val headers = LinkedHashMap<String, MutableList<String>>()
        for ((name, value) in response.headers) {
            headers.getOrPut(name.lowercase(Locale.ROOT)) { ArrayList() }.add(value)
        }
        // A response without a body gives a null body, not an empty one.
        val source = response.body?.source()

        return ResponseData(
            code = response.code,
            sentAtMs = response.sentRequestAtMillis,
            receivedAtMs = response.receivedResponseAtMillis,
            headers = Headers2(headers.toMap()),
            body = if (source != null) ResponseSource(source) else null,
            raw = response
        )
    }

    /**
     * Convert our RequestData to OkHttp Request
     */
    suspend fun buildRequest(q: RequestData): Request {
        val builder = Request.Builder()
        builder.url(q.url)
        // The body is written out in full here, so methods such as POST and PUT keep it.
        builder.method(q.method, q.body?.let { body -> Buffer().also { body.writeTo(it) }.readByteString().toRequestBody() })

        // Convert our map back to headers
        val headersBuilder = Headers.Builder()
        // Headers.Builder.add keeps duplicates, so each stored value becomes its own header line.
        for ((name, values) in q.headers.values) {
            for (value in values) {
                headersBuilder.add(name, value)
            }
        }
        val headers = headersBuilder.build()

        builder.headers(headers)
        return builder.build()
    }
}
