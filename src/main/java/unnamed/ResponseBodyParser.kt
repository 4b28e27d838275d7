package unnamed

import kotlin.text.Charsets

/**
 * Converts a response body with the registered parsers, decoding it with the charset of its
 * Content-Type (UTF-8 when none is given). Returns null when the response has no Content-Type.
 */
class ResponseBodyParser(
    private val config: ParserConfig,
    private val parsers: ArrayList<*>,
    private val parsersTypes: LinkedHashSet<*>
) {
    suspend operator fun invoke(
        context: TransformContext,
        response: HttpResult,
        body: BodyChannel,
        info: BodyTypeInfo
    ): Any? {
        val contentType = response.headers().get("Content-Type")
        // A missing Content-Type gives no media type, and then no conversion is attempted.
        val mediaType = if (contentType != null) ContentMediaType.parse(contentType) else null
        if (mediaType == null) return null

        // A media type without a charset parameter is decoded as UTF-8.
        val charset = charsetOf(mediaType) ?: Charsets.UTF_8
        val url = response.call().request().getUrl()
        // The request URL is passed along with the registered parsers and their types for the
        // conversion.
        return convertBody(
            parsersTypes,
            parsers,
            url,
            info,
            body,
            mediaType,
            charset,
        )
    }
}
