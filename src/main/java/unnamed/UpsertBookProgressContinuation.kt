/*
 * Makes one remote save of a book's progress as a suspend lambda and passes the outcome to
 * BookProgressWorkScheduler.
 */
package unnamed

import kotlin.coroutines.coroutineContext

// Saves the progress remotely; on a retryable failure the request is scheduled again,
// otherwise the book's pending upsert work is cancelled.
class UpsertBookProgressContinuation(
    private val store: BookRepository,
    private val request: BookProgressItem,
    private val bookId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            val result = try {
                Result.success((store.remoteSource as LibraryRemoteDataSource).saveBook(request))
            } catch (e: Throwable) {
                DispatcherHolder.ensureActive(coroutineContext)
                Result.failure(e)
            }
            // Every exception becomes a RetryableFailure marked retryable, so a thrown error
            // always re-enqueues. A normal return keeps saveBook's own value.
            val apiResult = result.fold(
                { it },
                { RetryableFailure(it, true) }
            )
            // Cancelling targets the unique work name built from bookId, so "b1" gives
            // "UpsertBookProgress_b1". A null WorkManager cancels nothing.
            if (apiResult is RetryableFailure && apiResult.retryable) {
                (store.tracker as BookProgressWorkScheduler).enqueueUpsertProgress(request)
            } else {
                (store.tracker as BookProgressWorkScheduler)
                    .getWorkManager()
                    ?.cancelUniqueWork("UpsertBookProgress_$bookId")
            }
        } catch (e: Throwable) {
            // Scheduling errors are swallowed once the context has been checked.
            DispatcherHolder.ensureActive(coroutineContext)
        }
    }
}
