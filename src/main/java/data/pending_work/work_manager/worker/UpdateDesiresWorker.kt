/*
 * Background job that hands the desire strings from its input data to the network data source's
 * deleteDesire call. Missing or empty input fails for good, while a false result or any thrown
 * error asks WorkManager to run the job again later.
 */
package data.pending_work.work_manager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.DesiresNetworkDS

class UpdateDesiresWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val desiresNetworkDs: DesiresNetworkDS
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val desires = inputData.getStringArray("desires")?.asList() ?: emptyList()
        if (desires.isEmpty()) {
            return Result.failure()
        }

        return try {
            val success = desiresNetworkDs.deleteDesire(desires)
            if (success) {
                Result.success()
            } else {
                Result.retry()
            }
        } catch (e: Throwable) {
            Result.retry()
        }
    }
}
