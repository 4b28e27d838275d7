/*
 * Runs a SchedulerTask once after a delay. It keeps a handle to the latest task so that a new
 * schedule can cancel the old one first.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskScheduler {
    public volatile long lastDelay;
    public final ScheduleCallback listener;
    public volatile ScheduledFuture pendingTask;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public DelayedTaskScheduler(ScheduleCallback callback, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        this.listener = callback;
        this.executor = executor;
        this.scheduler = scheduledExecutorService;
        // -1 is the reset value, written again on every scheduleAfter.
        this.lastDelay = -1L;
    }

    public final void cancelPending() {
        ScheduledFuture scheduledFuture = this.pendingTask;
        if (scheduledFuture == null || scheduledFuture.isDone()) {
            return;
        }
        // cancel(false) does not interrupt a task that has already started running.
        this.pendingTask.cancel(false);
    }

    public final void scheduleAfter(long delayMillis) {
        cancelPending();
        this.lastDelay = -1L;
        // Negative delays are clamped to 0, so scheduleAfter(-50) schedules the task with no
        // delay.
        this.pendingTask = this.scheduler.schedule(new SchedulerTask(this, (byte) 0), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }
}
