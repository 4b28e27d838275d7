/*
 * Lock-free queue of tasks built from linked RunQueueSegments, with _cur pointing at the segment
 * in use. addTask and pollTask work on the current segment. When the segment signals that it is
 * done, they move _cur to its next segment with a compare-and-swap and retry, so several threads
 * can add and poll at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeRunQueue {

    public static final AtomicReferenceFieldUpdater CUR_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeRunQueue.class, Object.class, "_cur$volatile");

    public static final long CUR_OFFSET;

    static {
        try {
            // All reads and CASes on _cur use this offset; a failure to find the field is rethrown
            // unchecked.
            CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeRunQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private volatile Object _cur$volatile = new RunQueueSegment(8, false);

    public final boolean addTask(Runnable task) {
        while(true) {
            RunQueueSegment current = (RunQueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            // Status 0 means the task was stored.
            int status = current.add(task);
            if (status == 0) {
                return true;
            }

            // 1: move on to the next segment and retry, 2: rejected
            if (status != 1) {
                // A status other than 0, 1 or 2 retries on the same segment.
                if (status != 2) {
                    continue;
                }

                return false;
            }

            RunQueueSegment next = current.next();

            // Loops until this thread moves _cur or sees that another thread already has; either
            // way the outer loop reads _cur again.
            while(!UnsafeAccess.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, current, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET) == current) {
            }
        }
    }

    public final int size() {
        RunQueueSegment current = (RunQueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        // Throws NullPointerException if no segment is present.
        current.getClass();
        long state = UnsafeAccess.UNSAFE.getLongVolatile(current, RunQueueSegment.STATE_OFFSET);
        // Tail index in bits 30..59, head index in bits 0..29.
        return 1073741823 & (int) ((state & 1152921503533105152L) >> 30) - (int) (1073741823L & state);
    }

    public final Object pollTask() {
        while(true) {
            RunQueueSegment current = (RunQueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            Object task = current.poll();
            // The marker means this segment has nothing more to give, so move on and retry; any
            // other value, null included, is returned.
            if (task != RunQueueSegment.REMOVED_MARKER) {
                return task;
            }

            RunQueueSegment next = current.next();

            while(!UnsafeAccess.UNSAFE.compareAndSwapObject(this, CUR_OFFSET, current, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET) == current) {
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
