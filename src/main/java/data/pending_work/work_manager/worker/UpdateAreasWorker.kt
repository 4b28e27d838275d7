package data.pending_work.work_manager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.UserNetworkDS
import unnamed.UserUpdate
import unnamed.failedResult

class UpdateAreasWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val userNetworkDS: UserNetworkDS,
): CoroutineWorker(context, workerParams) {

    /**
     * A missing or empty "KEY_AREAS" array fails the work before updateUser is called.
     * Only areas is passed to UserUpdate.
     */
    override suspend fun doWork(): Result =
        inputData.getStringArray("KEY_AREAS")
            ?.takeIf { it.isNotEmpty() }
            ?.toList()
            ?.let { ids -> UserUpdate(areas = ids) }
            ?.let { user ->
                // Cancellation is rethrown; any other error counts as not updated
                val isUpdated = try {
                    kotlin.Result.success(userNetworkDS.updateUser(user))
                } catch (e: Throwable) {
                    coroutineContext.ensureActive()
                    kotlin.Result.failure(e)
                }.getOrDefault(false)
                if (isUpdated) Result.success() else failedResult()
            }
            ?: Result.failure()

}
