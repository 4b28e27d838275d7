/*
 * Runs one of two suspend tasks chosen by kind, with payload cast to the type that task needs.
 * Kind 0 checks availability, logs the call, loads recommendations and maps up to the limit of
 * them to BookResult. Any other kind waits for the session, updates the user's daily goal, and on
 * failure queues background work named "UpdateDailyGoal" carrying the goal.
 */
package unnamed

import app_functions.functions.common.BookResult
import data.pending_work.work_manager.worker.UpdateDailyGoalWorker

class GoalOrRecommendationsCoroutine(
    val payload: Any,
    val dailyGoal: Int,
    val kind: Byte,
) {
    /**
     * A payload that doesn't match its kind throws ClassCastException.
     */
    suspend operator fun invoke(): Any = when (kind.toInt()) {
        0 -> {
            val recommendationsFunction = payload as RecommendationsFunction
            recommendationsFunction.availability.check()
            logEvent(FunctionCallEvent("getRecommendations"), recommendationsFunction.analytics)
            val recommendations = recommendationsFunction.loadRecommendations()
            // A non-positive goal falls back to five recommendations.
            val limit = dailyGoal.takeIf { it > 0 } ?: 5
            // take() returns fewer when fewer exist; e.g. a limit of 5 with 2 recommendations asks
            // for 2 books.
            val books = recommendationsFunction.booksRepository.getBooks(recommendations.take(limit))
            books.map { BookResult(it.id, it.title, it.author) }
        }

        else -> {
            val updater = payload as DailyGoalUpdater
            // Waits for the first value of the session's ready flow before changing the user.
            awaitFirst(updater.session.ready)
            val updated = updater.userRepository.updateUser(UserUpdate(dailyGoal = dailyGoal))
            if (updated) {
                updater.workSetup.queue()?.a("UpdateDailyGoal")
            } else {
                // The update failed, so it is retried in the background.
                val workSetup = updater.workSetup
                val queue = workSetup.queue()
                if (queue != null) {
                    val inputDataBuilder = jmg(10.toByte())
                    inputDataBuilder.O(dailyGoal, "KEY_DAILY_GOAL")
                    val inputData = inputDataBuilder.m()
                    val builder = u70(UpdateDailyGoalWorker::class.java)
                    builder.n(workSetup.constraints())
                    (builder.c as ivf).e = inputData
                    builder.l()
                    queue.b("UpdateDailyGoal", io4.REPLACE, builder.b())
                }
            }
            // Unit gives this branch a value for the Any result.
            Unit
        }
    }
}
