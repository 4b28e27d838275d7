package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits 30 seconds per retry, capped at [RetryDefaults.maxDelayMs], and then always retries.
 */
class RetryDelay {

    suspend fun invoke(collector: FlowCollector<*>, cause: Throwable, amountRetries: Long): Boolean {
        ObjectMapper2.getInstance()
        // Retry 2 waits 60000 ms unless maxDelayMs is smaller; then always retries.
        val min = Math.min(amountRetries * 30000L, RetryDefaults.maxDelayMs.toLong())
        delay(min)
        return true
    }
}
