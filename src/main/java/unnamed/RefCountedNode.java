/*
 * A linked-list node whose single volatile int packs a pointer count into its upper 16 bits and a
 * cleaned-slot count into its lower bits. Both an AtomicIntegerFieldUpdater and Unsafe address
 * that field. The node counts as removed once the int equals getSegmentSize() and a next node
 * exists; for sizes below 65536 that means no pointers are held and every slot is cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public abstract class RefCountedNode extends LinkedListNode implements SegmentMarker {
    public static final AtomicIntegerFieldUpdater CLEANED_UPDATER;
    public static final long CLEANED_OFFSET;
    private volatile int cleanedAndPointers$volatile;

    public final long index;

    static {
        CLEANED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(RefCountedNode.class, "cleanedAndPointers$volatile");

        try {
            CLEANED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(RefCountedNode.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public abstract int getSegmentSize();

    public abstract void cleanupSlots(int i2, CoroutineContext context);

    public RefCountedNode(long a, RefCountedNode previous, int pointers) {
        super(previous);
        this.index = a;
        // Example: 2 pointers start the field at 131,072, with no cleaned slots.
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isRemoved() {
        return UnsafeHolder.UNSAFE.getIntVolatile(this, CLEANED_OFFSET) == getSegmentSize() && this.getNext() != null;
    }

    public final boolean release() {
        // Drops one pointer, then returns true only if the int now equals getSegmentSize() and a
        // next node exists.
        return CLEANED_UPDATER.addAndGet(this, -65536) == getSegmentSize() && this.getNext() != null;
    }

    public final void acquire() {
        // Counts one cleaned slot; when that increment makes the int equal getSegmentSize(), the
        // node unlinks itself through remove.
        if (CLEANED_UPDATER.incrementAndGet(this) == getSegmentSize()) {
            this.remove();
        }
    }

    public final boolean tryAcquire() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = CLEANED_OFFSET;
            int current = unsafe.getIntVolatile(this, offset);
            if (current == getSegmentSize() && this.getNext() != null) {
                return false;
            }
            // Retries the compare-and-swap until it adds one pointer, or until it sees that the
            // node is already removed.
            if (unsafe.compareAndSwapInt(this, offset, current, current + 65536)) {
                return true;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
