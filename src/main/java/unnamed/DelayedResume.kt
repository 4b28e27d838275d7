/*
 * Waits delayMillis in total over two delays, then fails the held continuation, if any, with
 * DelayElapsedException.
 */
package unnamed

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

class DelayedResume(val delayMillis: Long, val continuationHolder: CoroutineDensityScope) {
    suspend fun run() {
        delay(delayMillis - 8)
        delay(8)
        continuationHolder.continuation?.resumeWithException(DelayElapsedException(delayMillis))
    }
}
