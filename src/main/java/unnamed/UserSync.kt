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
import data.pending_work.work_manager.worker.UpsertBookProgressWorker
import java.time.Instant
import androidx.work.WorkInfo
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withTimeoutOrNull
import project.entity.book.BookProgress
import project.entity.system.JourneyData
import project.entity.user.GoalState

/**
 * The user's choices on their way to the backend: each field goes to the server through its pending
 * sync worker, queued as unique work under the field's name (a newer value replaces one still
 * queued), run with a network and retried with exponential backoff as the worker answers. Once one
 * has gone through, the user's profile is read back from the backend into [users]. Each change of
 * a book's progress in [library] goes to the backend's library the same way; as the app starts, the
 * profile and the library are read back.
 */
class UserSync(
    private val context: Context,
    private val appScope: AppScopeProvider,
    private val progress: UserProgressRemoteDataSource,
    users: Lazy<UserRepository>,
    private val library: LibraryRepository,
    private val remoteLibrary: BookRepositoryContract,
    content: Lazy<ContentManager>,
) : PendingWorkScheduler {

    /** Taken when first needed: the app's start reads nothing of the device's user or catalog. */
    private val users by users

    private val content by content


    init {
        library.changes.subscribe(::sendProgress)
        appScope.scope.launch {
            refreshUser()
            refreshLibrary()
        }
    }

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

    /** A book's progress, to the backend's library. */
    fun sendProgress(book: BookProgress) {
        val input = Data.Builder()
            .putString("KEY_BOOK_ID", book.bookId)
            .putString("KEY_STATE", book.state.name)
            .putString("KEY_FORMAT", book.format.name)
            .putInt("KEY_PAGES_COUNT", book.pagesCount)
            .putInt("KEY_PROGRESS_COUNT", book.progressCount)
            .putBoolean("KEY_HIDDEN", book.hidden)
            .putBoolean("KEY_EVER_FINISHED", book.everFinished)
            .putString("KEY_ADDED", Instant.ofEpochMilli(book.added).toString())
            .putString("KEY_UPDATED", Instant.ofEpochMilli(book.updated).toString())
            .build()
        send(UpsertBookProgressWorker::class.java, "UpsertBookProgress_" + book.bookId, input)
    }

    /** The backend's library, kept on the device where it is newer; a failed read keeps the device's. */
    suspend fun refreshLibrary() {
        val books = try {
            remoteLibrary.getBooksProgress()
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            return
        }
        books.forEach { book ->
            val kept = BookProgress(
                book.pagesCount, book.progressCount, book.state, book.format, book.id,
                added = book.addedMillis, updated = book.updatedMillis, hidden = book.isHidden, everFinished = book.isEverFinished,
            )
            // The book as the catalog has it once fetched; a book it does not get keeps only its progress.
            val details = withTimeoutOrNull(CATALOG_WAIT_MILLIS) { content.observeBook(book.id).awaitFirst() }
            library.restore(kept, details)
        }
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
        val workManager = workManager() ?: return
        workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
        appScope.scope.launch {
            val done = workManager.getWorkInfoByIdFlow(request.id).first { it == null || it.state.isFinished }
            if (done?.state == WorkInfo.State.SUCCEEDED) refreshUser()
        }
    }

    /**
     * Reads the user's daily goal back from the backend (the streak's days, each with its goal): the
     * profile keeps today's goal and the days' states. A failed read leaves the profile as it is.
     */
    suspend fun refreshUser() {
        val streak = try {
            progress.fetchStreaks()
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            return
        }
        val zone = ZoneId.systemDefault()
        val states = streak.days.map { day ->
            GoalState(
                date = LocalDate.parse(day.date).atStartOfDay(zone).toInstant().toEpochMilli(),
                goalMillis = TimeUnit.MINUTES.toMillis(day.goal.toLong()),
                progressMillis = TimeUnit.MINUTES.toMillis(day.progress.toLong()),
            )
        }
        val today = streak.days.firstOrNull { it.date == LocalDate.now(zone).toString() }
        val current = users.currentUser()
        users.update(
            current.copy(
                goalMillis = today?.let { TimeUnit.MINUTES.toMillis(it.goal.toLong()) } ?: current.goalMillis,
                goalsStates = states,
            )
        )
    }

    private companion object {
        const val CATALOG_WAIT_MILLIS = 10_000L
    }
}
