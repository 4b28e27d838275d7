/*
 * Calls two recap endpoints of a remote API: one posts a progress entry for a session, the other
 * fetches recaps for a list of book ids in a locale. Each call builds a request, attaches an ID
 * token from the token provider and executes it through the client. Any thrown error other than
 * cancellation is caught into a Result, so neither method lets a network or parsing error escape.
 * Posting reduces the outcome to a boolean, and fetching falls back to an empty list before
 * mapping items through mapSafely.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.Instant

class RecapRepository(
    private val client: ApiClient,
    private val tokenProvider: ApiService,
) : RecapDataSource {
    /**
     * Returns true only when the status is a success and the Unit body is read; a non-success
     * status becomes whatever ResponseConverter.fromResponse gives, and a thrown error goes
     * through fromThrowable, both yielding false unless they produce a NetworkSuccess.
     */
    override suspend fun pushBookRecap(sessionId: String, progress: Instant): Boolean {
        val result = try {
            val request = RequestBuilder()
            request.method = RequestTag.Post
            UrlPathSetter.setPath(request.url, "private/ai-recap/progress")
            val idToken = tokenProvider.getIdToken()
            Preconditions.setAuthToken(request, idToken)
            // The body is a one-element array, so the endpoint receives a list holding a single
            // progress entry.
            val body = arrayOf(ProgressEntry(sessionId, progress))
            request.body = body
            // The type is optional: reflection may be unavailable at runtime
            val bodyType = try {
                typeOf<Array<ProgressEntry>>()
            } catch (e: Throwable) {
                null
            }
            request.setBodyType(BodyType(Array<ProgressEntry>::class, false, bodyType))
            request.method = RequestTag.Post
            val httpResponse = ContinuationSuspender(request, client).execute()
            val outcome = if (HttpStatusChecker.isSuccess(httpResponse.status)) {
                val unitType = try {
                    typeOf<Unit>()
                } catch (e: Throwable) {
                    null
                }
                NetworkSuccess(httpResponse.call.readBody(BodyType(Unit::class, false, unitType)) as Unit)
            } else {
                ResponseConverter.fromResponse(httpResponse)
            }
            Result.success(outcome)
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than reported as a failure
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        // On failure the error is converted instead of rethrown, so every path ends in an outcome
        // tested against NetworkSuccess.
        val outcome = if (error != null) ResponseConverter.fromThrowable(error) else result.getOrNull()
        return outcome is NetworkSuccess
    }

    override suspend fun fetchRecaps(bookIds: List<String>, locale: Locale): List<Any> {
        val result = try {
            val request = RequestBuilder()
            UrlPathSetter.setPath(request.url, "private/ai-recap")
            val idToken = tokenProvider.getIdToken()
            Preconditions.setAuthToken(request, idToken)
            // All ids travel in one comma-joined parameter, e.g. ids a and b become "a,b".
            Preconditions.addParameter(request, "bookIds", bookIds.joinToString(","))
            Preconditions.addParameter(request, "locale", locale.toLanguageTag())
            request.method = RequestTag.Get
            val httpResponse = ContinuationSuspender(request, client).execute()
            val recapsType = try {
                typeOf<RestRecaps>()
            } catch (e: Throwable) {
                null
            }
            // Only the items list of the decoded RestRecaps is kept; a read or cast failure falls
            // into the catch below.
            Result.success((httpResponse.call.readBody(BodyType(RestRecaps::class, false, recapsType)) as RestRecaps).items)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // A failed request, including an error status whose body cannot be read as RestRecaps,
        // yields an empty list rather than an exception.
        val recaps = result.getOrDefault(emptyList<Any>())
        return mapSafely(recaps, RecapMappers.recapItem)
    }
}
