/*
 * Holds a lock and a bounded queue with room for 512 elements, both created for each instance.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class IdentifyRequestQueue {
   public final Object lock;
   public final ArrayBlockingQueue queue;

   public IdentifyRequestQueue() {
      RequestKind kind = RequestKind.IDENTIFY;
      this.lock = new Object();
      this.queue = new ArrayBlockingQueue<>(512);
   }
}
