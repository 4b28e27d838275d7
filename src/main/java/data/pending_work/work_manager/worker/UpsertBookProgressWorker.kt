/*
 * Rebuilds one book's progress record from WorkManager input data and saves it through the book
 * repository in a background job. Any required field that is missing or invalid returns
 * Result.failure() before the save is attempted. The save's outcome, or a wrapped error, is
 * converted to the job result by toWorkResult.
 */
package data.pending_work.work_manager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import unnamed.BookProgressItem
import unnamed.BookFormat
import unnamed.BookRepositoryContract
import unnamed.BookState
import unnamed.InstantParser
import unnamed.RetryableFailure
import unnamed.toWorkResult

class UpsertBookProgressWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val bookProgressNetworkDS: BookRepositoryContract,
): CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Id, state, format and both timestamps are required, and each early return ends doWork
        // without saving. The page and progress counts default to 0 when absent, and both flags
        // default to false.
        val book = BookProgressItem(
            id = inputData.getString("KEY_BOOK_ID")
                ?.takeIf { it.isNotBlank() }
                ?: return Result.failure(),
            state = inputData.getString("KEY_STATE")
                ?.let { stateName -> BookState.values().firstOrNull { it.name == stateName } }
                ?: return Result.failure(),
            format = inputData.getString("KEY_FORMAT")
                ?.let { formatName -> BookFormat.values().firstOrNull { it.name == formatName } }
                ?: return Result.failure(),
            pagesCount = inputData.getInt("KEY_PAGES_COUNT", 0),
            progressCount = inputData.getInt("KEY_PROGRESS_COUNT", 0),
            isHidden = inputData.getBoolean("KEY_HIDDEN", false),
            isEverFinished = inputData.getBoolean("KEY_EVER_FINISHED", false),
            0,
            addedMillis = inputData.getString("KEY_ADDED")
                ?.let { InstantParser.parse(it) }
                ?: return Result.failure(),
            updatedMillis = inputData.getString("KEY_UPDATED")
                ?.let { InstantParser.parse(it) }
                ?: return Result.failure(),
        )

        // Cancellation is rethrown; any other error becomes a retryable failure
        val result = try {
            kotlin.Result.success(bookProgressNetworkDS.saveBook(book))
        } catch (e: Throwable) {
            // ensureActive rethrows if the job was cancelled, so only other errors reach the
            // failure branch.
            coroutineContext.ensureActive()
            kotlin.Result.failure(e)
        }
        // A thrown error is wrapped as RetryableFailure(it, true), and either outcome then goes
        // through toWorkResult with this worker.
        return result.getOrElse { RetryableFailure(it, true) }.toWorkResult(this)
    }

}
