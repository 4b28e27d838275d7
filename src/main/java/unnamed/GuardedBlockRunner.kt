package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] only if the guard admits [mode] for the current job, and releases the guard afterwards.
 */
class GuardedBlockRunner(
    private val state: ValueHolder,
    private val mode: Int,
    private val block: suspend () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val guard = state.value
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException("Internal error. coroutineScope should've created a job.")
        // A refused guard skips the block silently. Nothing was acquired, so nothing is released.
        if (!guard.tryAcquire(mode, job)) {
            return
        }
        try {
            block()
        } catch (ex: Throwable) {
            guard.release(job)
            throw ex
        }
        guard.release(job)
    }
}
