/*
 * Each node records a waiting thread and a link to the next node. The no-argument constructor
 * stores the current thread through FutureState.helper. The int constructor leaves both fields
 * null and is used for SENTINEL.
 */
package unnamed;

/** Node in the linked list of waiters. */
public final class ThreadWaiterNode {
    public static final ThreadWaiterNode SENTINEL;

    public volatile Thread thread;
    public volatile ThreadWaiterNode next;

    static {
        SENTINEL = new ThreadWaiterNode(0);
    }

    public ThreadWaiterNode() {
        FutureState.helper.putThread(this, Thread.currentThread());
    }

    /**
     * The marker argument is never read.
     */
    public ThreadWaiterNode(int marker) {
    }
}
