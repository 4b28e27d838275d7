/*
 * Holds three private suspend helpers. The first fetches mission tasks for a locale and replaces
 * the stored tasks for that name and language. The second fetches the daily mission, replaces the
 * streak days, deletes the mission by id and wraps the outcome in a Result. The third runs a block
 * under a 1500 ms timeout and then releases its task unless input is being blocked.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

private suspend fun loadMissionTasks(
    source: TaskSource,
    locale: Locale,
    name: String
) {
    val result = source.fetcher.fetch(
        locale = locale
    )

    // A null fetch result returns without touching the database. A DTO whose entity constructor
    // throws is dropped, not allowed to fail the batch.
    val tasks = result.get()
        ?.mapNotNull { dto ->
            try {
                MissionTaskEntity(dto.position, dto.category, dto.text, dto.description)
            } catch (e: Exception) {
                null
            }
        }
        ?: return

    val database = source.sync.database
    val language = locale.toLanguageTag()
    val entities = TaskEntityMapper.attachKey(tasks, name to locale.toLanguageTag())
    // The replace runs on the database's own dispatcher.
    withContext(database.dispatcher) {
        database.replaceMissionTasks(name, language, entities)
    }
}

private suspend fun loadDailyMissionStreak(
    source: MissionRepositoryImpl
): Result<Unit> {
    return try {
        // A failed cast throws here and ends up as Result.failure below.
        val remote = source.remote as UserProgressRemoteDataSource
        val dto = remote.fetchDailyMission() as MissionData

        val days = dto.days
            .mapNotNull { raw ->
                try {
                    DayRecord(raw.date, raw.written, raw.readingSpeed)
                } catch (e: Exception) {
                    null
                }
            }

        source.local.replaceStreaks(
            days = days
        )

        // Missions are deleted only after the streaks have been replaced; if that replace throws,
        // they stay.
        source.local.deleteMissions(dto.missionId)
        Result.success(Unit)
    } catch (e: Throwable) {
        // Cancellation is rethrown instead of being reported as a failure
        coroutineContext.ensureActive()
        Result.failure(e)
    }
}

private suspend fun runTimedTask(
    clientId: Task2,
    block: suspend () -> Unit,
    lifecycleOwner: InputBlockingMode
) {
    try {
        ResultHandler.runWithTimeout(1500L, block)
    } finally {
        // The finally block runs on success, timeout or exception; release is skipped only when
        // the mode is exactly PreventUserInput.
        if (lifecycleOwner !== InputBlockingMode.PreventUserInput) {
            clientId.release()
        }
    }
}
