package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [timeMillis] and then resumes the owner's pending continuation, if any,
 * with a [ResumeTimeoutException].
 */
class TimedResumeContinuation(
    val timeMillis: Long,
    val owner: ResumeTimer,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The total wait is timeMillis, for example 100 becomes 92 plus 8. Below 8, the first delay is
     * non-positive and returns at once, so the wait is 8 ms.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // wait all but the last 8 ms of the desired delay
        delay(timeMillis - 8L)

        // then wait the remaining 8 ms
        val buffer = 8L
        delay(buffer)

        // fail the pending continuation with a timeout
        val continuation = owner.continuation
        // If nothing is suspended on the owner when the time runs out, nothing happens.
        if (continuation != null) {
            continuation.resumeWith(Result.failure(ResumeTimeoutException(timeMillis)))
        }
    }
}
