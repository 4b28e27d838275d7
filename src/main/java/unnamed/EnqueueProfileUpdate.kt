/*
 * Saves one onboarding answer once the auth state is ready. The flag selects age (zero) or gender
 * (any other value), and the value is sent as a profile patch. On success, pending retry work for
 * that field is cancelled. On failure, a one-time worker carrying the value is enqueued under the
 * field's unique work name.
 */
package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import data.pending_work.work_manager.worker.UpdateAgeWorker
import data.pending_work.work_manager.worker.UpdateGenderWorker
import kotlinx.coroutines.CoroutineScope

class AddAnswerHandler(
    private val repository: AccessRepository2,
    private val value: String,
    private val isAgeQuestion: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitReady(repository.authState.ready)
        if (isAgeQuestion == 0.toByte()) {
            val updated = repository.profileRemote.updateProfile(ProfilePatch(age = value))
            if (updated) {
                // A successful direct update makes any queued retry redundant; if there is no work
                // manager, the cancel is skipped.
                repository.workScheduler.workManager()?.cancelUniqueWork("UpdateAge")
            } else {
                enqueueAge(repository.workScheduler, value)
            }
        } else {
            val updated = repository.profileRemote.updateProfile(ProfilePatch(gender = value))
            if (updated) {
                repository.workScheduler.workManager()?.cancelUniqueWork("UpdateGender")
            } else {
                enqueueGender(repository.workScheduler, value)
            }
        }
    }

    // Retries the age update later through WorkManager
    private fun enqueueAge(scheduler: WorkScheduler, value: String) {
        // Without a work manager, the retry is dropped and nothing is scheduled.
        val workManager = scheduler.workManager() ?: return
        val inputData = workDataOf("KEY_AGE" to value)
        val builder = OneTimeWorkRequestBuilder<UpdateAgeWorker>()
        builder.setConstraints(scheduler.constraints())
        builder.setInputData(inputData)
        builder.k()
        // REPLACE keeps only the newest request, so after two failed age updates the worker sends
        // the later answer.
        workManager.enqueueUniqueWork("UpdateAge", ExistingWorkPolicy.REPLACE, builder.build())
    }

    // Retries the gender update later through WorkManager
    private fun enqueueGender(scheduler: WorkScheduler, value: String) {
        val workManager = scheduler.workManager() ?: return
        val inputData = workDataOf("KEY_GENDER" to value)
        val builder = OneTimeWorkRequestBuilder<UpdateGenderWorker>()
        builder.setConstraints(scheduler.constraints())
        builder.setInputData(inputData)
        builder.k()
        workManager.enqueueUniqueWork("UpdateGender", ExistingWorkPolicy.REPLACE, builder.build())
    }
}
