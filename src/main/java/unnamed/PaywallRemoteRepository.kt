/*
 * Fetches paywall personalization, a prediction flag, paywall content and the user's purchases
 * from relative "private/..." endpoints, and posts paywall tracking events. Every request is built
 * by hand: a relative URL, then a bearer token from apiService.getIdToken() applied through
 * maybeBearer, then execution through HttpStatement on the HttpClient held in scope. Response
 * bodies are decoded with bodyNullable and an explicit TypeInfo, then cast to the expected model.
 * Each method wraps its work in kotlin.Result, so the caught failure is turned into that method's
 * fallback only after the try block ends.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import java.util.UUID
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.Clock
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

/**
 * Every call catches all failures except cancellation. Each method then reports them its own way:
 * an ApiResult, null, or an empty list.
 */
@OptIn(InternalAPI::class)
class PaywallRemoteRepository(
    val scope: HttpClient,
    val apiService: ApiService
) : PaywallDataSource {

    /**
     * NoContent is checked first because 204 also passes isSuccess() but has no body to decode, so
     * it maps straight to Success(null); any non-2xx status goes to errorFromResponse.
     */
    override suspend fun fetchPersonalization(): ApiResult<RestPaywallPersonalization?> {
        val result = try {
            val request = HttpRequestBuilder()
            request.url.takeFrom("private/paywalls/personalization")
            val idToken = apiService.getIdToken()
            request.maybeBearer(idToken)
            request.method = HttpMethod.Get
            val response = HttpStatement(request, scope).execute()
            kotlin.Result.success(
                when {
                    response.status == HttpStatusCode.NoContent -> ApiResult.Success(null)
                    response.status.isSuccess() -> {
                        // If typeOf throws, TypeInfo gets a null Kotlin type and decoding relies
                        // on the class alone.
                        val bodyType = TypeInfo(
                            RestPaywallPersonalization::class,
                            try { typeOf<RestPaywallPersonalization>() } catch (e: Throwable) { null }
                        )
                        // A null decoded body makes this non-null cast throw, and the catch below
                        // turns that into errorFromException.
                        val apiModel = response.call.bodyNullable(bodyType) as RestPaywallPersonalization
                        val paywallPersonalization = apiModel
                        ApiResult.Success(paywallPersonalization)
                    }
                    else -> errorFromResponse(response)
                }
            )
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled, otherwise the failure is reported as a result
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        // On failure, getOrElse builds the ApiResult error from the caught throwable instead of
        // rethrowing it.
        return result.getOrElse { errorFromException(it) }
    }

    /**
     * The status is never checked here, so an error response either decodes or throws; either way,
     * any failure returns null, the same value callers may get from the prediction field itself.
     */
    override suspend fun fetchPredictions(): Boolean? {
        val result = try {
            val request = HttpRequestBuilder()
            request.url.takeFrom("private/paywalls/predictions")
            val idToken = apiService.getIdToken()
            request.maybeBearer(idToken)
            request.method = HttpMethod.Get
            val response = HttpStatement(request, scope).execute()
            val bodyType = TypeInfo(
                RestPaywallPrediction::class,
                try { typeOf<RestPaywallPrediction>() } catch (e: Throwable) { null }
            )
            val restPrediction = response.call.bodyNullable(bodyType) as RestPaywallPrediction
            kotlin.Result.success(restPrediction.prediction)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        return result.getOrNull()
    }

    /**
     * As in fetchPredictions, any exception, including a failed decode of an error response, ends
     * in null.
     */
    override suspend fun fetchPaywalls(): String? {
        val result = try {
            val request = HttpRequestBuilder()
            request.url.takeFrom("private/paywalls")
            val idToken = apiService.getIdToken()
            request.maybeBearer(idToken)
            request.method = HttpMethod.Get
            val response = HttpStatement(request, scope).execute()
            val bodyType = TypeInfo(
                RestPaywalls::class,
                try { typeOf<RestPaywalls>() } catch (e: Throwable) { null }
            )
            val restPaywall = response.call.bodyNullable(bodyType) as RestPaywalls
            val paywall = restPaywall.paywall
            // A null, empty or whitespace-only paywall such as "  " is returned as null, so
            // callers only get non-blank text.
            kotlin.Result.success(if (paywall.isNullOrBlank()) null else paywall)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        return result.getOrNull()
    }

    override suspend fun fetchPurchases(): List<DatedEntry> {
        val result = try {
            val request = HttpRequestBuilder()
            request.url.takeFrom("private/subscriptions")
            val idToken = apiService.getIdToken()
            request.maybeBearer(idToken)
            // The query string gains mode=all on the subscriptions URL.
            request.parameter("mode", "all")
            request.method = HttpMethod.Get
            val response = HttpStatement(request, scope).execute()
            val bodyType = TypeInfo(
                RestPurchases::class,
                try { typeOf<RestPurchases>() } catch (e: Throwable) { null }
            )
            val list = response.call.bodyNullable(bodyType) as RestPurchases
            // The raw items are converted into DatedEntry values through
            // PurchaseMappers.listMapper before success is recorded.
            kotlin.Result.success(PurchaseMappers.listMapper.mapModel(list.items))
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        // A failed request yields an empty list, which callers cannot tell apart from a user with
        // no purchases.
        return result.getOrDefault(emptyList())
    }

    /**
     * The ApiResult from trackPaywallEvent is discarded, so a failed event post is not surfaced to
     * the caller; the other tracking overrides below behave the same way.
     */
    override suspend fun trackPlansPricingViewed(paywallId: String) {
        trackPaywallEvent("plans_pricing_viewed", paywallId)
    }

    override suspend fun trackPaywallExited(paywallId: String) {
        trackPaywallEvent("paywall_exited", paywallId)
    }

    /**
     * Posts one event named by value for the given paywall and reports the outcome as an
     * ApiResult, using the same status split as fetchPersonalization.
     */
    suspend fun trackPaywallEvent(value: String, paywallId: String): ApiResult<Unit> {
        val result = try {
            val request = HttpRequestBuilder()
            request.method = HttpMethod.Post
            request.url.takeFrom("private/paywalls/events")
            val idToken = apiService.getIdToken()
            request.maybeBearer(idToken)
            // Each call creates a fresh random id and timestamp, so two posts of the same event
            // for the same paywall still send distinct records.
            request.body = RestPaywallEvent(
                id = UUID.randomUUID().toString(),
                paywallId = paywallId,
                event = value,
                createdDate = Clock.System.now()
            )
            // Setting bodyType tells the client how to serialize the RestPaywallEvent in body.
            request.bodyType = TypeInfo(
                RestPaywallEvent::class,
                try { typeOf<RestPaywallEvent>() } catch (e: Throwable) { null }
            )
            request.method = HttpMethod.Post
            val response = HttpStatement(request, scope).execute()
            kotlin.Result.success(
                when {
                    response.status.isSuccess() -> {
                        val bodyType = TypeInfo(
                            Unit::class,
                            try { typeOf<Unit>() } catch (e: Throwable) { null }
                        )
                        // A successful response body is read as Unit, so only the status matters
                        // to the caller.
                        ApiResult.Success(response.call.bodyNullable(bodyType) as Unit)
                    }
                    else -> errorFromResponse(response)
                }
            )
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        return result.getOrElse { errorFromException(it) }
    }

    override suspend fun trackPaywallSeen(paywallId: String) {
        trackPaywallEvent("paywall_seen", paywallId)
    }

    override suspend fun trackUpsalesPicked(paywallId: String) {
        trackPaywallEvent("upsales_picked", paywallId)
    }
}
