package unnamed

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import data.pending_work.work_manager.worker.UpdateAreasWorker
import data.pending_work.work_manager.worker.UpdateDailyGoalWorker
import data.pending_work.work_manager.worker.UpdateGoalsWorker
import data.pending_work.work_manager.worker.UpdateTimePeriodsWorker
import java.util.concurrent.TimeUnit
import project.entity.system.JourneyData

/**
 * The user's choices on their way to the backend: each field goes to the server through its pending
 * sync worker, queued as unique work under the field's name (a newer value replaces one still
 * queued), run with a network and retried with exponential backoff as the worker answers.
 */
class UserSync(private val context: Context) : PendingWorkScheduler {

    /** The app's WorkManager, started with the app's configuration on first use. */
    override fun workManager(): WorkManager? =
        try {
            WorkManager.getInstance(context)
        } catch (notInitialized: IllegalStateException) {
            null
        }

    /** The journey's choices: the life goals, the areas, the daily goal and the times of day. */
    fun sendJourney(journey: JourneyData) {
        sendIds(UpdateGoalsWorker::class.java, "UpdateGoals", "KEY_GOALS", journey.lifeGoal.map { JourneyData.LifeGoal.analyticsKey(it.name) })
        sendIds(UpdateAreasWorker::class.java, "UpdateAreas", "KEY_AREAS", journey.areas)
        if (journey.dailyGoal > 0) {
            send(UpdateDailyGoalWorker::class.java, "UpdateDailyGoal", Data.Builder().putInt("KEY_DAILY_GOAL", journey.dailyGoal).build())
        }
        sendIds(UpdateTimePeriodsWorker::class.java, "UpdateTimePeriods", "KEY_TIME_PERIOD_IDS", journey.timePeriods.map { it.key })
    }

    /** An empty list sends nothing. */
    private fun sendIds(worker: Class<out ListenableWorker>, name: String, key: String, ids: List<String>) {
        if (ids.isNotEmpty()) send(worker, name, Data.Builder().putStringArray(key, ids.toTypedArray()).build())
    }

    private fun send(worker: Class<out ListenableWorker>, name: String, input: Data) {
        val request = OneTimeWorkRequest.Builder(worker)
            .setConstraints(constraints())
            .setInputData(input)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
            .build()
        // Without WorkManager the choice is not sent.
        workManager()?.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }
}
