/*
 * Log handler that buffers events in one static queue, shared by all instances, until a delegate
 * is set. The queue holds at most 20 events. drainQueue then replays each queued event through its
 * own handler, skipping events whose level is no longer loggable unless they are marked forced.
 * The static flags read Build fields once, when the class loads.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class QueueingLogHandler extends BaseLogHandler {
   /**
    * A null fingerprint is also counted as Robolectric.
    */
   public static final boolean IS_ROBOLECTRIC = Build.FINGERPRINT == null || "robolectric".equals(Build.FINGERPRINT);
   public static final boolean IS_EMULATOR = "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE);
   public static final boolean IS_DEBUG_BUILD = "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
   public static final AtomicReference ACTIVE_DRAINER = new AtomicReference<>();
   public static final AtomicLong QUEUED_COUNT = new AtomicLong();
   public static final ConcurrentLinkedQueue QUEUE = new ConcurrentLinkedQueue<>();
   public volatile BaseLogHandler delegate;

   public QueueingLogHandler(Object simpleMessageChain) {
      super(simpleMessageChain);
   }

   /**
    * Polls until the queue is empty and decrements the counter for each event. Events can
    * therefore be drained by whichever thread calls this.
    */
   public static void drainQueue() {
      while (true) {
         QueuedRecord queued = (QueuedRecord) QUEUE.poll();
         if (queued == null) {
            return;
         }
         QUEUED_COUNT.getAndDecrement();
         QueueingLogHandler handler = queued.handler;
         LogEvent event = queued.record;
         LogMetadata metadata = event.metadata;
         // Forced events are published regardless of their level.
         if (metadata != null && Boolean.TRUE.equals(metadata.findValue(LogKeys.FORCED)) || handler.isLoggable(event.level)) {
            handler.publish(event);
         }
      }
   }

   @Override
   public final boolean isLoggable(Level level) {
      // With no delegate every level is accepted, so events are queued instead of dropped.
      return this.delegate == null || this.delegate.isLoggable(level);
   }

   @Override
   public final void publish(LogEvent event) {
      if (this.delegate != null) {
         this.delegate.publish(event);
      } else {
         // Keeps at most 20 events until a delegate is set.
         if (QUEUED_COUNT.incrementAndGet() > 20L) {
            if (QUEUE.poll() != null) {
               QUEUED_COUNT.getAndDecrement();
            }
         }

         QUEUE.offer(new QueuedRecord(this, event));
         // Checked again after offering, because a delegate set in the meantime would otherwise
         // leave this event queued until the next drain.
         if (this.delegate != null) {
            drainQueue();
         }
      }
   }

   @Override
   public final void reportError(RuntimeException error, LogEvent event) {
      // Errors are dropped while no delegate is set, and they are never queued.
      if (this.delegate != null) {
         this.delegate.reportError(error, event);
      }
   }
}
