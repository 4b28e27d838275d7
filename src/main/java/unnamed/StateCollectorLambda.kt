/*
 * Runs one of two loops over a TaskScheduler's channels, chosen by mode. One reads actions from
 * taskChannel, adding tasks or restarting flush and signalling pendingChannel. The other calls
 * processTasks for each pending signal.
 */
package unnamed

import kotlin.Unit

class StateCollectorLambda(
    val scheduler: TaskScheduler,
    val mode: Byte          // 0 = task channel collector, 1 = pending channel collector
) {
    suspend operator fun invoke() {
        // Any mode other than 0 runs the pending loop.
        if (mode == 0.toByte()) {
            collectTasks()
        } else {
            processPending()
        }
    }

    private suspend fun collectTasks() {
        val pending = scheduler.pendingChannel
        for (action in scheduler.taskChannel) {
            when (action) {
                is NotifyPending -> pending.trySend(Unit)
                is AddTasks -> {
                    scheduler.addTasks(action.tasks)
                    // trySend never suspends, so the action loop keeps reading even when
                    // pendingChannel cannot take the signal.
                    pending.trySend(Unit)
                }
                RestartFlush -> scheduler.restartFlush()
            }
        }
    }

    private suspend fun processPending() {
        // The loop ends only when pendingChannel is closed.
        for (unused in scheduler.pendingChannel) {
            scheduler.processTasks()
        }
    }
}
