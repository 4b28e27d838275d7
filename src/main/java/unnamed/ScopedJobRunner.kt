package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import java.util.concurrent.CancellationException

// Runs the owner's animation under its mutex; pending requests are resumed on success
// and cancelled with the cancellation cause (or null on other failures) otherwise.
class ScopedJobRunner(
    val owner: ScrollNode,
    val request: ScrollRequest,
    val collector: ScrollCollector,
    val timeout: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val requests = owner.pendingRequests
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            // This is set before the mutex is taken, so the owner reads as animating while it
            // waits too.
            owner.isAnimating = true
            owner.mutex.mutate(MutationPriority.Default) {
                owner.animate(request, collector, timeout, job)
            }
            requests.resumeAll()
        } catch (ex: CancellationException) {
            cancellation = ex
            throw ex
        } finally {
            owner.isAnimating = false
            // This runs on every exit. After success the requests were already resumed, and on a
            // non-cancellation failure the cause passed is null.
            requests.cancelAll(cancellation)
            owner.isTracking = false
        }
    }
}
