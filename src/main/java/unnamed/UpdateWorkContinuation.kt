/*
 * Sends a list of IDs to the server, either as the user's areas (kind 0) or as book likes (any
 * other kind), once the auth state has produced a value. A successful call cancels any queued
 * retry of that kind. A failed call with a non-empty list enqueues a one-time background job
 * carrying the IDs, and REPLACE drops any pending job of the same unique name, so only the latest
 * list is retried.
 */
package unnamed

import data.pending_work.work_manager.worker.UpdateAreasWorker
import data.pending_work.work_manager.worker.UpdateLikeTimeWorker

class UpdateWorkContinuation(
    private val repository: AccessRepository2,
    private val ids: List<String>,
    private val kind: Byte
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // Only 0 picks the areas path; for example kind 1 or -1 posts book likes.
        if (kind.toInt() == 0) {
            repository.connectivity.authState.awaitFirstValue()
            val updated = repository.apiService.updateUser(Body5(areas = ids))
            val scheduler = repository.dispatcher
            if (updated) {
                scheduler.getWorkManager()?.cancelUnique("UpdateAreas")
            } else if (ids.isNotEmpty()) {
                // Retry the update later in the background
                val workManager = scheduler.getWorkManager()
                // Without a work manager a failed update is dropped with no retry.
                if (workManager != null) {
                    val pair = Pair("KEY_AREAS", ids.toTypedArray())
                    val builder = WorkDataBuilder()
                    builder.putValue(pair.second, pair.first)
                    val data = builder.build()
                    val request = OneTimeRequestBuilder(UpdateAreasWorker::class.java)
                    // The job waits on the scheduler's default constraints and backs off
                    // exponentially between retries.
                    request.applyConstraints(scheduler.defaultConstraints())
                    request.spec.input = data
                    request.useExponentialBackoff()
                    workManager.enqueueUnique("UpdateAreas", WorkPolicy.REPLACE, request.build())
                }
            }
        } else {
            repository.connectivity.authState.awaitFirstValue()
            val updated = repository.apiService.postBookLikes(ids)
            val scheduler = repository.dispatcher
            if (updated) {
                scheduler.getWorkManager()?.cancelUnique("UpdateLikeTime")
            } else if (ids.isNotEmpty()) {
                // Retry the update later in the background
                val workManager = scheduler.getWorkManager()
                if (workManager != null) {
                    // Same retry as the areas path, but the IDs go under KEY_BOOK_IDS to the
                    // like-time worker.
                    val pair = Pair("KEY_BOOK_IDS", ids.toTypedArray())
                    val builder = WorkDataBuilder()
                    builder.putValue(pair.second, pair.first)
                    val data = builder.build()
                    val request = OneTimeRequestBuilder(UpdateLikeTimeWorker::class.java)
                    request.applyConstraints(scheduler.defaultConstraints())
                    request.spec.input = data
                    request.useExponentialBackoff()
                    workManager.enqueueUnique("UpdateLikeTime", WorkPolicy.REPLACE, request.build())
                }
            }
        }
    }
}
