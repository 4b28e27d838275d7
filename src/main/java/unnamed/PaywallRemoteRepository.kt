package unnamed

import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

/**
 * Every call catches all failures except cancellation. Each method then reports them its own way:
 * a Result, null, or an empty list.
 */
class PaywallRemoteRepository(
    val scope: NetworkClient,
    val apiService: ApiClient
) : PaywallDataSource {

    override suspend fun fetchPersonalization(): Result<PaywallPersonalization?> {
        val result = try {
            val request = RequestBuilder()
            request.url.applyPath("private/paywalls/personalization")
            // The token is fetched inside the try, so a token failure is caught like any request
            // failure.
            val idToken = apiService.idToken()
            request.authorize(idToken)
            request.method = RequestTag.Get
            val response = PreparedRequest(request, scope).execute()
            kotlin.Result.success(
                when {
                    // A 204 reply also counts as success, so it must be checked first. It has no
                    // body, so it maps to Success(null) instead of reading a personalization.
                    response.status == ErrorCode.NoContent -> Result.Success(null)
                    response.status.isSuccess() -> {
                        val bodyType = BodyTypeInfo(
                            RestPaywallPersonalization::class,
                            false,
                            try { typeOf<RestPaywallPersonalization>() } catch (e: Throwable) { null }
                        )
                        val apiModel = response.call.readBody(bodyType) as RestPaywallPersonalization
                        val paywallPersonalization = TypeMapper.personalModelMapper.mapModel(apiModel)
                        Result.Success(paywallPersonalization)
                    }
                    else -> response.toErrorResult()
                }
            )
        } catch (e: Throwable) {
            // Rethrows if the coroutine was cancelled, otherwise the failure is reported as a result
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        // Thrown errors, including a failure to get the token or decode the body, become a failure
        // Result. Only cancellation propagates.
        return result.getOrElse { it.toFailure() }
    }

    override suspend fun fetchPredictions(): PaywallPrediction? {
        val result = try {
            val request = RequestBuilder()
            request.url.applyPath("private/paywalls/predictions")
            val idToken = apiService.idToken()
            request.authorize(idToken)
            request.method = RequestTag.Get
            val response = PreparedRequest(request, scope).execute()
            // No status check is made here. Any exception while reading an error reply ends up as
            // null from getOrNull.
            val bodyType = BodyTypeInfo(
                RestPaywallPrediction::class,
                false,
                try { typeOf<RestPaywallPrediction>() } catch (e: Throwable) { null }
            )
            val restPrediction = response.call.readBody(bodyType) as RestPaywallPrediction
            kotlin.Result.success(restPrediction.prediction)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        return result.getOrNull()
    }

    override suspend fun fetchPaywalls(): String? {
        val result = try {
            val request = RequestBuilder()
            request.url.applyPath("private/paywalls")
            val idToken = apiService.idToken()
            request.authorize(idToken)
            request.method = RequestTag.Get
            val response = PreparedRequest(request, scope).execute()
            val bodyType = BodyTypeInfo(
                RestPaywalls::class,
                false,
                try { typeOf<RestPaywalls>() } catch (e: Throwable) { null }
            )
            val restPaywall = response.call.readBody(bodyType) as RestPaywalls
            val paywall = restPaywall.paywall
            // A blank paywall string is treated the same as a missing one and yields null.
            kotlin.Result.success(if (paywall.isNullOrBlank()) null else paywall)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        return result.getOrNull()
    }

    override suspend fun fetchPurchases(): List<Purchase> {
        val result = try {
            val request = RequestBuilder()
            request.url.applyPath("private/subscriptions")
            val idToken = apiService.idToken()
            request.authorize(idToken)
            request.addParameter("mode", "all")
            request.method = RequestTag.Get
            val response = PreparedRequest(request, scope).execute()
            val bodyType = BodyTypeInfo(
                RestPurchases::class,
                false,
                try { typeOf<RestPurchases>() } catch (e: Throwable) { null }
            )
            val list = response.call.readBody(bodyType) as RestPurchases
            kotlin.Result.success(PurchaseMappers.listMapper.mapModel(list.items))
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        // On any failure this returns an empty list, so callers cannot tell a failed request from
        // having no purchases.
        return result.getOrDefault(emptyList())
    }

    override suspend fun trackPlansPricingViewed(paywallId: String) {
        // The returned Result is discarded, so tracking failures are silent here and in the other
        // track methods.
        trackPaywallEvent("plans_pricing_viewed", paywallId)
    }

    override suspend fun trackPaywallExited(paywallId: String) {
        trackPaywallEvent("paywall_exited", paywallId)
    }

    suspend fun trackPaywallEvent(value: String, paywallId: String): Result<Unit> {
        val result = try {
            val request = RequestBuilder()
            request.method = RequestTag.Post
            request.url.applyPath("private/paywalls/events")
            val idToken = apiService.idToken()
            request.authorize(idToken)
            request.body = PaywallEvent(
                id = UUID.randomUUID().toString(),
                paywallId = paywallId,
                event = value,
                createdDate = AppClock.system.now()
            )
            request.bodyType = BodyTypeInfo(
                PaywallEvent::class,
                false,
                try { typeOf<PaywallEvent>() } catch (e: Throwable) { null }
            )
            request.method = RequestTag.Post
            val response = PreparedRequest(request, scope).execute()
            kotlin.Result.success(
                when {
                    response.status.isSuccess() -> {
                        val bodyType = BodyTypeInfo(
                            Unit::class,
                            false,
                            try { typeOf<Unit>() } catch (e: Throwable) { null }
                        )
                        Result.Success(response.call.readBody(bodyType) as Unit)
                    }
                    else -> response.toErrorResult()
                }
            )
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        return result.getOrElse { it.toFailure() }
    }

    override suspend fun trackPaywallSeen(paywallId: String) {
        trackPaywallEvent("paywall_seen", paywallId)
    }

    override suspend fun trackUpsalesPicked(paywallId: String) {
        trackPaywallEvent("upsales_picked", paywallId)
    }
}
