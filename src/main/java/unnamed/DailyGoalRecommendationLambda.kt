/*
 * Picks a branch by the integer variant, casts the untyped receiver to the type that branch needs,
 * and returns either a list of BookResult or Unit.
 */
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.workDataOf
import app_functions.functions.common.BookResult
import data.pending_work.work_manager.worker.UpdateDailyGoalWorker
import java.util.concurrent.TimeUnit

/**
 * Variant 0 returns up to [count] recommended books (five when [count] is not positive).
 * Any other variant saves [count] as the daily goal and, when saving fails, schedules a retry worker;
 * on success the pending retry is cancelled.
 */
private class DailyGoalRecommendationLambda(
   private val receiver: Any,
   private val count: Int,
   private val variant: Int,
) {
   suspend operator fun invoke(): Any = when (variant) {
      0 -> {
         // The cast throws ClassCastException when the receiver is not a DelayedListLoader, so
         // callers must pair variant 0 with that type.
         val loader = receiver as DelayedListLoader
         loader.guard.check()
         logEvent(AppFunctionCall("getRecommendations"), loader.logger)
         val recommendations = loader.getRecommendations()
         // For example, count 3 gives take(3), while count 0 or -2 gives take(5).
         val limited = recommendations.take(count.takeIf { it > 0 } ?: 5)
         loader.bookRepository.getBooks(limited).map { BookResult(it.id, it.title, it.author) }
      }
      else -> {
         val repository = receiver as AccessRepository2
         // The save waits until the startup readiness signal completes.
         awaitReady(repository.startup.ready)
         val saved = repository.profileRepository.updateProfile(ProfileUpdate(dailyGoal = count))
         if (saved) {
            // When workManager() returns null, the safe call skips the cancel.
            repository.workScheduler.workManager()?.cancelUniqueWork("UpdateDailyGoal")
         } else {
            val workScheduler = repository.workScheduler
            val workManager = workScheduler.workManager()
            if (workManager != null) {
               val inputData = workDataOf("KEY_DAILY_GOAL" to count)
               val request = OneTimeWorkRequestBuilder<UpdateDailyGoalWorker>()
                  .setConstraints(workScheduler.constraints())
                  .setInputData(inputData)
                  .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                  .build()
               // REPLACE drops any retry still queued for an earlier goal, so only the latest
               // count is retried.
               workManager.enqueueUniqueWork("UpdateDailyGoal", ExistingWorkPolicy.REPLACE, request)
            }
         }
         // Returning Unit lets both branches share the Any result type.
         Unit
      }
   }
}
