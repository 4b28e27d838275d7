/*
 * Runs a subscription request through a journey executor and reports the outcome to a scope
 * context. execute opens a handle, tells the channel the request has begun, calls attempt, then
 * passes the result to deliver or fail. attempt either performs once or, when retries are enabled,
 * wraps perform in a backoff loop and reports the retry count after a success.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal class RequestRunner(
    private val scope: JourneyContext,
    private val channel: ScopeContext,
    private val retryEnabled: Boolean,
    private val onRetry: (Int) -> Unit,
    private val action: (Throwable, Int) -> Unit
) {

    /**
     * Builds a runner with retries off and no-op callbacks, so attempt performs exactly once.
     */
    constructor(
        scope: JourneyContext,
        channel: DefaultScopeContext
    ) : this(
        scope = scope,
        channel = channel,
        retryEnabled = false,
        onRetry = {},
        action = { _, _ -> }
    )

    suspend fun execute(details: SubscriptionDetails): Result<ApiResponse> {
        val handle = ScopeHandle()
        handle.details = details
        channel.begin(details)
        val result = attempt(handle)

        result.onSuccess { channel.deliver(it) }

        val error = result.exceptionOrNull()
        error?.let {
            val apiError = it as? ApiError
            if (apiError != null) {
                channel.fail(handle, apiError)
            } else {
                // A failure that is not an ApiError is wrapped with zero codes and false, so fail
                // always receives an ApiError.
                channel.fail(handle, ApiError(0, 0, false, it))
            }
        }
        return result
    }

    suspend fun attempt(handle: ScopeHandle): Result<ApiResponse> {
        if (!retryEnabled) {
            return (scope as JourneyExecutor).perform(handle)
        }

        // This mutable counter is written by the attempt callback, so the error callback and the
        // check after the loop both see the latest attempt number.
        val retries = ErrorInfo(0)
        val returnValue = try {
            Result.success(
                TypeUtil.retryWithBackoff(
                    RetryConfig.initialDelayMillis,
                    RetryConfig.maxDelayMillis,
                    2,
                    { attempt: Int, _: Throwable? -> retries.count = attempt },
                    { error: Throwable -> action(error, retries.count) },
                    { _, _ -> }
                ) {
                    (scope as JourneyExecutor).perform(handle).getOrThrow()
                }
            )
        } catch (e: Throwable) {
            // rethrows if the coroutine itself was cancelled
            coroutineContext.ensureActive()
            Result.failure(e)
        }

        // onRetry fires only for a success after a nonzero attempt number was recorded; failures
        // and first-try successes skip it.
        if (returnValue.isSuccess && retries.count > 0) {
            onRetry(retries.count)
        }

        return returnValue
    }
}
