package unnamed

import androidx.work.ListenableWorker

/** How many times a pending sync runs before a failure is final. */
private const val MAX_RUN_ATTEMPTS = 3

/**
 * The result of a sync that did not go through: retried (with the request's backoff) until it has
 * run [MAX_RUN_ATTEMPTS] times, then a failure.
 */
fun ListenableWorker.failedResult(): ListenableWorker.Result =
    if (runAttemptCount + 1 < MAX_RUN_ATTEMPTS) ListenableWorker.Result.retry()
    else ListenableWorker.Result.failure()

/**
 * A success ends the work; an error that may pass on a later try goes through [failedResult];
 * any other error fails it at once.
 */
fun ApiResult<*>.toWorkResult(worker: ListenableWorker): ListenableWorker.Result = when {
    this is ApiResult.Success<*> -> ListenableWorker.Result.success()
    this is RetryableFailure && retryable -> worker.failedResult()
    else -> ListenableWorker.Result.failure()
}
