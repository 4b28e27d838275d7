/*
 * Rewrites the Cache-Control header of each response after the network call. The policy depends on
 * the request method, the response status and the encoded URL path. Successful GET or HEAD
 * responses get private max-age values chosen by path, and paths that match no branch pass through
 * unchanged.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val url = request.url
        val method = request.method
        val path = url.encodedPath

        // Unsuccessful responses, and any method other than GET or HEAD, always get
        // no-store.
        val cacheControl: String? = if (response.isSuccessful && (method == "GET" || method == "HEAD")) {
            // The first matching branch wins, so /private/books/1/quizzes/2 gets the quizzes
            // policy of 86400 with immutable rather than the books policy of 3600.
            when {
                path.endsWith("/voiceovers") -> "private, max-age=3600"

                path.endsWith("/ai-recap") -> "private, max-age=86400, immutable"

                path.contains("/quizzes/") -> "private, max-age=86400, immutable"

                path.endsWith("/freebook") -> "private, max-age=86400"

                path.contains("/users/features/") -> "private, max-age=300"

                path.contains("/private/categories/") -> "private, max-age=86400"
                path.contains("/private/collections/") -> "private, max-age=86400"

                path.contains("/private/books/") || path.endsWith("/private/books") -> "private, max-age=3600"

                // Autres chemins : la réponse reste telle quelle
                else -> null
            }
        } else {
            "no-store"
        }

        return if (cacheControl != null) {
            response.newBuilder()
                .removeHeader("Cache-Control")
                .removeHeader("Expires")
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build()
        } else {
            response
        }
    }
}
