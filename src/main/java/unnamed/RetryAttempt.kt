package unnamed

/** Asks the retry policy whether to retry after a failure, counting attempts from one. */
class RetryAttempt(val retryPolicy: RetryPolicy) {
    suspend fun invoke(flow: FlowCollector, cause: Throwable?, attempt: Long) =
        retryPolicy.shouldRetry(cause, attempt.toInt() + 1)
}
