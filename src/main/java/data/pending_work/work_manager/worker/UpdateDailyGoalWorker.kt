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

class UpdateDailyGoalWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val userNetworkDS: UserNetworkDS,
): CoroutineWorker(context, workerParams) {

    /**
     * A missing "KEY_DAILY_GOAL" fails the work before updateUser is called. Only dailyGoal is
     * passed to UserUpdate.
     */
    override suspend fun doWork(): Result =
        (inputData.keyValueMap["KEY_DAILY_GOAL"] as? Int)
            ?.let { goal -> UserUpdate(dailyGoal = goal) }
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
