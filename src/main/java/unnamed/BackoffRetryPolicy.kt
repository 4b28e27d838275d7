/*
 * Suspends for a jittered, growing delay before each retry, with the atomic counter choosing the
 * step.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.delay

class BackoffRetryPolicy {
    @JvmField
    var retryCounter: AtomicInteger = AtomicInteger()

    suspend fun delayThenRetry(delayCallback: (Boolean) -> Unit){
        // Counters past the last index reuse it, so counter 7 uses 300000 ms and the wait falls
        // between 150000 and 450000 ms.
        val idx = retryCounter.get().coerceAtMost(RETRY_DELAYS_MS.lastIndex)
        val baseDelay = RETRY_DELAYS_MS[idx]
        //Add jitter
        val jitter = (baseDelay / 2) + Random.nextLong(baseDelay + 1)
        delay(jitter)
        delayCallback(true)
        retryCounter.incrementAndGet()
    }

    companion object {
        @JvmField
        val RETRY_DELAYS_MS = listOf(1_000L, 8_000L, 32_000L, 128_000L, 300_000L)
    }
}
