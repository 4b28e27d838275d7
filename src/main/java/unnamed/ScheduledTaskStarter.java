/*
 * Schedules one delayed SyncRunnable on the scheduler's executor, at most once per loaded class,
 * for whichever instance asks first.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskStarter implements TaskStarter {
   public final SchedulerProvider provider;
   public final int delayMinutes;
   /**
    * Shared by all instances and guarded by the class lock; once true, scheduleTask does nothing.
    */
   public static boolean started;

   public ScheduledTaskStarter(SchedulerProvider provider) {
      this.provider = provider;
      // Math.max(5, 10) is always 10, so the task runs after ten minutes.
      this.delayMinutes = Math.max(5, 10);
   }

   @Override
   public final void scheduleTask() {
      synchronized (ScheduledTaskStarter.class) {
         if (!started) {
            SyncRunnable syncRunnable = new SyncRunnable(this, (byte)3);
            long delayMinutes = this.delayMinutes;
            TimeUnit minutes = TimeUnit.MINUTES;
            SchedulerHolder scheduler = (SchedulerHolder)provider.getScheduler();
            DelayedTask delayedTask = new DelayedTask(
               this, syncRunnable, scheduler, delayMinutes, (byte)1
            );
            ScheduledExecutorService executor = scheduler.executor;
            CallableWrapper callableWrapper = new CallableWrapper(Executors.callable(delayedTask, null));
            ScheduledFuture schedule = executor.schedule(callableWrapper, delayMinutes, minutes);
            FutureHolder futureHolder = new FutureHolder(callableWrapper, schedule);
            futureHolder.addListener(new CancelRunnable(futureHolder, (byte)11), DirectExecutor.INSTANCE);
            // Set only after schedule returns, so if scheduling throws, a later call tries again.
            ScheduledTaskStarter.started = true;
         }
      }
   }
}
