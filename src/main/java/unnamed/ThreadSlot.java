package unnamed;

public final class ThreadSlot {
   /** Node that holds no thread. */
   public static final ThreadSlot SENTINEL = new ThreadSlot(0);

   public volatile Thread thread;
   public volatile ThreadSlot next;

   /** Creates a node for the current thread. */
   public ThreadSlot() {
      ThreadRegistry.atomicHelper.putThread(this, Thread.currentThread());
   }

   /** Creates a node without a thread. */
   public ThreadSlot(int unused) {
   }
}
