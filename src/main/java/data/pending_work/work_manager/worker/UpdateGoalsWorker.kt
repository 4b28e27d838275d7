/*
 * Posts a list of goal ids, read as a string array from the job's input data, to the user network
 * source from a WorkManager background job. A missing or empty array ends the job with
 * Result.failure() at once. A reply of true gives success, while a false reply or a thrown error
 * goes to failedResult().
 */
package data.pending_work.work_manager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.UserNetworkDS
import unnamed.failedResult

class UpdateGoalsWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val userNetworkDS: UserNetworkDS,
): CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result =
        inputData.getStringArray("KEY_GOALS")
            ?.takeIf { it.isNotEmpty() }
            ?.toList()
            ?.let { ids ->
                // Cancellation is rethrown; any other error counts as not posted
                val isPosted = try {
                    kotlin.Result.success(userNetworkDS.postDesires(ids))
                } catch (e: Throwable) {
                    // ensureActive throws if the job was cancelled meanwhile, so a caught
                    // cancellation escapes instead of being treated as a normal failure.
                    coroutineContext.ensureActive()
                    kotlin.Result.failure(e)
                }.getOrDefault(false)
                if (isPosted) Result.success() else failedResult()
            }
            ?: Result.failure()

}
