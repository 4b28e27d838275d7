/*
 * Describes one HTTP request. By default it allows fifteen seconds to connect and twenty seconds
 * to read.
 */
package unnamed

public data class Request(
    val url: String,
    val method: HttpMethod,
    val headers: Map<String, String> = emptyMap(),

    val body: String? = null,

    val compressBody: Boolean = false,
    val connectTimeoutMs: Int = 15000,
    val readTimeoutMs: Int = 20000
) {
    public companion object {
        /**
         * These are not applied on their own, because headers defaults to an empty map.
         */
        val defaultHeaders = mapOf(
            "Content-Type" to "application/json; charset=utf-8",
            "Accept" to "application/json"
        )
    }
}
