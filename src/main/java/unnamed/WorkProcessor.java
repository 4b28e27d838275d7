/*
 * Tracks running work by id in a foreground map and an enqueued map, along with run ids, listeners
 * and a wake lock. getWorker prefers the foreground entry. stopWork removes the id from whichever
 * map holds it. When the removed work was foreground and none remains, stopWork sends
 * ACTION_STOP_FOREGROUND to SystemForegroundService and releases the wake lock. stopForegroundWork
 * cancels a worker's job with a reason code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class WorkProcessor {
   public final Context context;
   public final Configuration configuration;
   public final TaskExecutor taskExecutor;
   public final WorkDatabase workDatabase;
   public final HashMap enqueuedWorks;
   /**
    * Checked before enqueuedWorks, so a foreground entry wins when both maps hold the same id.
    */
   public final HashMap foregroundWorkMap;
   public final HashSet cancelledIds;
   public final ArrayList listeners;
   /**
    * Released and set to null in stopWork once no foreground work remains.
    */
   public PowerManager.WakeLock wakeLock;
   public final Object lock;
   public final HashMap workRunIds;

   static {
      ObjectMapper2.makeWorkTag("Processor");
   }

   public WorkProcessor(Context context, Configuration configuration, TaskExecutor taskExecutor, WorkDatabase workDatabase) {
      this.context = context;
      this.configuration = configuration;
      this.taskExecutor = taskExecutor;
      this.workDatabase = workDatabase;
      this.enqueuedWorks = new HashMap<>();
      this.foregroundWorkMap = new HashMap<>();
      this.cancelledIds = new HashSet<>();
      this.listeners = new ArrayList<>();
      this.wakeLock = null;
      this.lock = new Object();
      this.workRunIds = new HashMap<>();
   }

   /**
    * Returns true only when a worker is given and its job has been cancelled with the reason; null
    * gives false.
    */
   public static boolean stopForegroundWork(WorkerWrapper worker, int reason) {
      if (worker != null) {
         worker.job.cancel(new CancelReason(reason));
         ObjectMapper2.getInstance().getClass();
         return true;
      } else {
         ObjectMapper2.getInstance().getClass();
         return false;
      }
   }

   public final void addExecutionListener(ExecutionListener listener) {
      synchronized(this.lock) {
         this.listeners.add(listener);
      }
   }

   public final WorkerWrapper getWorker(String id) {
      WorkerWrapper worker = (WorkerWrapper)this.foregroundWorkMap.get(id);
      if (worker == null) {
         return (WorkerWrapper)this.enqueuedWorks.get(id);
      }

      return worker;
   }

   public final WorkerWrapper stopWork(String id) {
      // The enqueued map is touched only when no foreground entry was found, so an id present in
      // both keeps its enqueued entry.
      WorkerWrapper worker = (WorkerWrapper)this.foregroundWorkMap.remove(id);
      boolean wasForeground;
      if (worker != null) {
         wasForeground = true;
      } else {
         wasForeground = false;
      }

      if (!wasForeground) {
         worker = (WorkerWrapper)this.enqueuedWorks.remove(id);
      }

      // The run id is dropped whichever map held the work.
      this.workRunIds.remove(id);
      if (wasForeground) {
         synchronized(this.lock) {
            // Once no foreground work is left, the foreground service is told to stop.
            if (this.foregroundWorkMap.isEmpty()) {
               Context context = this.context;
               int mode = ForegroundDispatcher.mode;
               Intent intent = new Intent(context, SystemForegroundService.class);
               intent.setAction("ACTION_STOP_FOREGROUND");

               // A failure to start the service is caught, so the wake lock is still released.
               try {
                  this.context.startService(intent);
               } catch (Throwable exception) {
                  ObjectMapper2.getInstance().getClass();
               }

               PowerManager.WakeLock wakeLock = this.wakeLock;
               if (wakeLock != null) {
                  wakeLock.release();
                  // Nulled so a later stop does not release the same lock again.
                  this.wakeLock = null;
               }
            }
         }
      }

      return worker;
   }
}
