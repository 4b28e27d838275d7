/*
 * Sends an authenticated UPDATE request with a RatingRequest body to private/books/<slug>/rating
 * and reports whether the call ended in ApiSuccess. Every outcome goes through ResponseErrors: a
 * non-success status, and also any thrown exception that gets past the coroutine check, becomes an
 * error outcome, so the caller only ever sees a Boolean.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

class BookRatingLoader(
    val appScope: NetworkClient,
    val apiClient: ApiClient
) : RatingLoader {

    override suspend fun loadRating(bookId: Int, bookSlug: String): Boolean {
        val outcome: Result<ApiOutcome> = try {
            val path = "private/books/$bookSlug/rating"
            val builder = RequestBuilder()
            builder.setMethod(HttpVerb.UPDATE)
            UrlBuilders.applyUrl(builder.url, path)
            // If apiClient is not a TokenSource, the cast throws, the outer catch handles it and
            // the method returns false.
            AuthHeaders.applyToken(builder, (apiClient as TokenSource).token())
            builder.body = RatingRequest(bookId)
            // If the reflective type lookup fails, null is passed as the type, and the request
            // still goes ahead with only the class.
            val bodyType = try {
                typeOf<RatingRequest>()
            } catch (e: Throwable) {
                null
            }
            builder.setBodyType(BodyTypeInfo(RatingRequest::class, false, bodyType))
            builder.setMethod(HttpVerb.UPDATE)
            val response = PreparedCall(builder, appScope).execute()
            if (StatusCodes.isSuccess(response.status())) {
                val unitType = try {
                    typeOf<Unit>()
                } catch (e: Throwable) {
                    null
                }
                Result.success(ApiSuccess(response.call().readBody(BodyTypeInfo(Unit::class, false, unitType)) as Unit))
            } else {
                Result.success(ResponseErrors.fromResponse(response))
            }
        } catch (e: Throwable) {
            // The coroutine context is checked before the failure is kept as a Result.
            CoroutineGuards.checkActive(coroutineContext)
            Result.failure(e)
        }
        // Failures are mapped to an outcome as well; only a successful reply counts.
        val result = outcome.getOrElse { ResponseErrors.fromThrowable(it) }
        return result is ApiSuccess
    }
}
