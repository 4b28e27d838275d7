/*
 * Schedules one delayed sync: the first call wraps a sync runnable in a delayed task bound to the
 * provider's host and submits it to that host's scheduler, and a class-wide flag blocks further
 * scheduling while set.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class DelayedSyncScheduler implements SyncScheduler
{
    public static boolean scheduled;

    public final int delayMinutes;
    public final ConfigStore2 provider;

    public DelayedSyncScheduler(final ConfigStore2 provider)
    {
        this.provider = provider;
        // Math.max(5, 10) is always 10, so the delay is ten minutes.
        this.delayMinutes = Math.max(5, 10);
    }

    @Override public void scheduleSync() {
        // Locking on the class guards the static flag, which all instances share.
        synchronized (DelayedSyncScheduler.class) {
            if (!scheduled) {
                SyncRunnable syncRunnable = new SyncRunnable(this, (byte)5);

                long delay = this.delayMinutes;
                java.util.concurrent.TimeUnit unit = java.util.concurrent.TimeUnit.MINUTES;

                SchedulerHost host = (SchedulerHost) this.provider.get();
                DelayedTask delayedTask = new DelayedTask(this, syncRunnable, host, delay, (byte)3);
                host.getClass();

                CallableTask callable = new CallableTask(java.util.concurrent.Executors.callable(delayedTask, null));
                ScheduledFuture<?> future = host.scheduler.schedule(callable, delay, unit);
                CommonUtils.attachDefaultCallback(new ScheduledHandle(callable, future));

                scheduled = true;
            }
        }
    }
}
