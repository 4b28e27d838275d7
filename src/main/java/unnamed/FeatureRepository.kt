/*
 * Sends two authenticated POST requests, one to switch on a named feature and one to ask whether a
 * feature is available. Each method wraps its request in ApiDataWrapper and adds a token from
 * ApiClient. A success status becomes ApiResult.Success with the decoded body, and any other
 * status becomes the response's error result. Thrown exceptions are turned into an ApiResult
 * unless the coroutine was cancelled. Callers get a plain Boolean, or a nullable Boolean, instead
 * of the ApiResult.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class FeatureRepository(
    private val api: HttpClient,
    private val remoteService: ApiClient,
) : RemoteFeatureSource {
    override suspend fun activateFeature(feature: String): Boolean {
        val outcome: Result<ApiResult<Unit>> = try {
            val response = api.post {
                method = HttpMethod.Post
                url("private/feature/activate")
                authorize(remoteService.token())
                setBody(ApiDataWrapper(FeatureActivateRequest(feature)))
            }
            Result.success(
                if (response.status.isSuccess()) {
                    ApiResult.Success(response.body<Unit>())
                } else {
                    response.toErrorResult()
                }
            )
        } catch (e: Throwable) {
            // rethrows if the coroutine was cancelled instead of reporting a failed request
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // Exceptions are mapped through toApiResult, so the error-status path and the exception
        // path both end as an ApiResult.
        val result = outcome.getOrElse { it.toApiResult() }
        // Any error status or caught exception yields false, so false does not tell a refused
        // activation from a failed request.
        return result is ApiResult.Success
    }

    override suspend fun getFeature(feature: String): Boolean? {
        val outcome: Result<ApiResult<ApiDataWrapper<RestUserUserFeatureAvailabilityResponse>>> = try {
            val response = api.post {
                method = HttpMethod.Post
                url("private/feature/get")
                authorize(remoteService.token())
                setBody(ApiDataWrapper(FeatureGetRequest(feature)))
            }
            Result.success(
                if (response.status.isSuccess()) {
                    ApiResult.Success(response.body<ApiDataWrapper<RestUserUserFeatureAvailabilityResponse>>())
                } else {
                    response.toErrorResult()
                }
            )
        } catch (e: Throwable) {
            // rethrows if the coroutine was cancelled instead of reporting a failed request
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // Null results when getOrNull gives no body or the wrapper has no value, so callers must
        // handle null apart from an explicit false.
        return outcome.getOrElse { it.toApiResult() }.getOrNull()
            ?.value?.available
    }
}
