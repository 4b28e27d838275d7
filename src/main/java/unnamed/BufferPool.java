package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A collection of unused segments.
 * Segments are exchanged through lock-free atomic buckets selected by thread id.
 */
public abstract class BufferPool {
    /**
     * Marker placed in a bucket while a thread is using it.
     */
    public static final Segment EMPTY_SEGMENT;

    /**
     * The number of bytes to maintain in each bucket.
     */
    private static final int MAX_BYTE_COUNT = 65536;

    /**
     * The pool is sharded over a few buckets to reduce contention.
     */
    public static final int BUCKET_COUNT;
    public static final AtomicReference[] buckets;

    public static final void recycle(Segment segment)  {
        if (!(segment.next == null && segment.prev == null)) {
            Requirements.fail("Failed requirement.");
            return;
        }

        if (segment.shared) {
            return; // This segment cannot be recycled.
        }

        final AtomicReference bucket = buckets[(int) (Thread.currentThread().getId() & (long) (BUCKET_COUNT - 1))];
        final Segment current = (Segment) bucket.getAndSet(EMPTY_SEGMENT);
        if (current == EMPTY_SEGMENT) {
            // Another thread holds this bucket; drop the segment.
            return;
        }
        int byteCount = 0;
        if (current != null) byteCount = current.limit;

        // Don't cache more than MAX_BYTE_COUNT.
        if (byteCount >= MAX_BYTE_COUNT) {
            // Pool is full, release the lock.
            bucket.set(current);
            return;
        }

        segment.next = current;
        segment.pos = 0;
        segment.limit = 8192 /* SIZE */ + byteCount;
        bucket.set(segment);
    }

    public static final Segment take() {
        final AtomicReference bucket = buckets[(int) (Thread.currentThread().getId() & (long) (BUCKET_COUNT - 1))];
        final Segment first = (Segment) bucket.getAndSet(EMPTY_SEGMENT);
        if (first == EMPTY_SEGMENT) {
            // Another thread holds this bucket. Allocate new.
            return new Segment();
        }
        if (first == null) {
            // We took the bucket lock but the pool is empty. Allocate new.
            bucket.set(null);
            return new Segment();
        }

        // Take a node out of the linked list.
        bucket.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }

    static  {
        EMPTY_SEGMENT = new Segment(new byte[0] /* data */, 0 /* pos */, 0 /* limit */,
                false /* shared */, false /* owner */);

        final int processorCount2 = 2 * Runtime.getRuntime().availableProcessors();
        BUCKET_COUNT = Integer.highestOneBit(processorCount2 - 1);
        AtomicReference[] bucketArray = new AtomicReference[BUCKET_COUNT];
        for (int i = 0; i < (BUCKET_COUNT); ++i) {
            bucketArray[i] = new AtomicReference();
        }
        buckets = bucketArray;
    }
}
