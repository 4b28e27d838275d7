/*
 * Pushes the user's goals and time periods to a remote data source. When a push fails, it enqueues
 * a uniquely named background worker to retry, and success cancels any queued retry. Both
 * functions wait for the first account emission before sending. syncGoals also saves the goals
 * locally under the user id first and, on success, invalidates the USER cache scope and launches a
 * refresh task. Retry requests carry the ids as an array input, use the scheduler's constraints
 * and backoff, and are enqueued with REPLACE under a fixed name.
 */
package unnamed

import data.pending_work.work_manager.worker.UpdateGoalsWorker
import data.pending_work.work_manager.worker.UpdateTimePeriodsWorker

suspend fun AccessRepository2.syncGoals(goalIds: ArrayList<String>) {
    val userId = (
        DisplayUtils.awaitFirst((accountSource as AccountStore).account) as FlagHolder2
    ).userId
    // Goals are saved locally before the remote call, so they are kept even if the update fails.
    saveGoals(userId, goalIds)
    val synced = (userDataSource as RemoteUserDataSource).updateGoals(goalIds)
    if (!synced) {
        // The direct update failed: schedule a background retry instead.
        val scheduler = workScheduler as WorkSchedulerImpl
        // An empty list or a missing work queue means no retry is scheduled.
        if (!goalIds.isEmpty()) {
            val workQueue = scheduler.workQueue()
            if (workQueue != null) {
                val dataBuilder = DataBuilder(9)
                dataBuilder.put(goalIds.toTypedArray(), "KEY_GOALS")
                val data = dataBuilder.build()
                val requestBuilder = WorkRequestBuilder(UpdateGoalsWorker::class.java)
                requestBuilder.setConstraints(scheduler.constraints())
                (requestBuilder.spec as WorkSpecData).input = data
                requestBuilder.applyBackoff()
                workQueue.enqueueUnique("UpdateGoals", ExistingWorkMode.REPLACE, requestBuilder.build())
            }
        }
    } else {
        (workScheduler as WorkSchedulerImpl).workQueue()?.cancelUnique("UpdateGoals")
        (userCache as CacheStore).cache.invalidate(ArrayHelpers.toSet(arrayOf(DataScope.USER)))
        CommonExtensions.runScoped(UserRefreshTask(2, null, this))
    }
}

suspend fun AccessRepository2.syncTimePeriods(timePeriodIds: ArrayList<String>) {
    // The account value itself is unused here; only its arrival gates the update.
    DisplayUtils.awaitFirst((accountSource as AccountStore).account)
    val synced = (userDataSource as RemoteUserDataSource).updateProfile(ProfileUpdate(timePeriodIds))
    if (synced) {
        (workScheduler as WorkSchedulerImpl).workQueue()?.cancelUnique("UpdateTimePeriods")
    } else {
        // The direct update failed: schedule a background retry instead.
        val scheduler = workScheduler as WorkSchedulerImpl
        if (!timePeriodIds.isEmpty()) {
            val workQueue = scheduler.workQueue()
            if (workQueue != null) {
                val dataBuilder = DataBuilder(9)
                dataBuilder.put(timePeriodIds.toTypedArray(), "KEY_TIME_PERIOD_IDS")
                val data = dataBuilder.build()
                val requestBuilder = WorkRequestBuilder(UpdateTimePeriodsWorker::class.java)
                requestBuilder.setConstraints(scheduler.constraints())
                (requestBuilder.spec as WorkSpecData).input = data
                requestBuilder.applyBackoff()
                workQueue.enqueueUnique("UpdateTimePeriods", ExistingWorkMode.REPLACE, requestBuilder.build())
            }
        }
    }
}
