package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Retries this flow while [retryPolicy] allows it; attempts are counted from 1.
 */
fun <T> Flow<T>.retryWith(retryPolicy: RetryPolicy): Flow<T> =
    retryWhen { cause, attempt ->
        retryPolicy.shouldRetry(cause, attempt.toInt() + 1)
    }
