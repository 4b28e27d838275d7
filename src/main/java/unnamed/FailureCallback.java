/*
 * The mode byte decides how target and timestamp are read. On failure, mode 3 treats target as a
 * ConnectivityContext and any other mode treats it as a SurveyDataStore. runIfCurrent casts target
 * to a GuardedStream and recordStart casts it to a MonitorStore, so each method must be paired
 * with a matching target.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicLong;

public final class FailureCallback implements OnFailureListener {
   public final byte mode;
   public Object target;
   public long timestamp;

   /**
    * Sets mode 5; the timestamp must be positive or checkArgument rejects it.
    */
   public FailureCallback(MonitorStore store, long v) {
      this.mode = 5;
      this.target = store;
      FlowOps.checkNotEmpty("health_monitor");
      FlowOps.checkArgument(v > 0L);
      this.timestamp = v;
   }

   public void runIfCurrent(Runnable runnable) {
      GuardedStream stream = (GuardedStream)this.target;
      stream.workQueue.verifyIsCurrentThread();
      // Runs the task only while the stream's generation still equals the stored timestamp; once a
      // newer generation exists, the callback is skipped and logged.
      if (stream.generation == this.timestamp) {
         runnable.run();
      } else {
         LogCompat.log(1, stream.getClass().getSimpleName(), "stream callback skipped by CloseGuardedRunner.");
      }
   }

   public void recordStart() {
      MonitorStore store = (MonitorStore)this.target;
      store.ensureInitialized();
      ((ServiceContext)store.owner).clock.getClass();
      long now = System.currentTimeMillis();
      // apply writes in the background, and the two removals and the new start time land together
      // in one edit.
      SharedPreferences.Editor editor = store.getPreferences().edit();
      editor.remove("health_monitor:count");
      editor.remove("health_monitor:value");
      editor.putLong("health_monitor:start", now);
      editor.apply();
   }

   @Override
   public void onFailure(Exception exception) {
      switch(this.mode) {
         case 3: {
            ConnectivityContext context = (ConnectivityContext)this.target;
            long time = this.timestamp;
            context.getClass();
            "getting error as ".concat(String.valueOf(exception.getMessage()));
            if (exception instanceof StatusException) {
               ProxyParcel parcel = ((StatusException)exception).getStatus().detail;
               // Only a status whose detail code is 24 records the failure time.
               if (parcel != null && parcel.code == 24) {
                  ((AtomicLong)context.lastFailureTime).set(time);
               }
            }
            break;
         }
         default: {
            SurveyDataStore store = (SurveyDataStore)this.target;
            long time = this.timestamp;
            ((AtomicLong)store.tertiary).set(time);
         }
      }
   }

   public FailureCallback(Object target, long timestamp, byte mode) {
      this.mode = mode;
      this.target = target;
      this.timestamp = timestamp;
   }

   public FailureCallback() {
      this.mode = 2;
   }
}
