/*
 * Schedules flush work for an analytics instance. launchWork starts a FlushBlock coroutine on the
 * instance's scope and dispatcher and keeps its handle, so a call made while that job is still
 * active does nothing. isAvailable always returns false, and setup and reset are empty.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class FlushPolicy implements FlushListener {
   public LaunchHandle job;
   public final long intervalMillis;
   public final Counter counter;

   public FlushPolicy(long intervalMillis) {
      super();
      this.counter = new Counter((byte) 1);
      this.intervalMillis = intervalMillis;
   }

   @Override
   public final boolean isAvailable() {
      return false;
   }

   @Override
   public final void launchWork(BookStore analytics) {
      Job current = this.job;
      // A running job is left alone
      if (current != null && current.isActive()) {
         return;
      }
      PropertyHolder property = analytics.property;
      this.job = CoroutineLauncher.launch((LaunchScope) property.scope, (LaunchContext) property.dispatcher, null, new FlushBlock((byte) 1, null, this, analytics), 2);
   }

   @Override
   public final void onSetup(com.segment.analytics.kotlin.core.a event) {
   }

   @Override
   public final void reset() {
   }
}
