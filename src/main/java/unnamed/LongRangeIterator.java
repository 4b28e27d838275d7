/*
 * Yields longs from start to end inclusive, moving by step each time; it is empty when step points
 * away from end.
 */
package unnamed;

public final class LongRangeIterator extends mx7 {
    public final long step;
    public final long end;
    public boolean hasNextValue;
    public long next;

    public LongRangeIterator(long start, long end, long step) {
        super(0);
        this.step = step;
        this.end = end;
        boolean hasElements;
        if (step > 0L) {
            hasElements = start <= end;
        } else {
            hasElements = start >= end;
        }

        this.hasNextValue = hasElements;
        this.next = this.hasNextValue ? start : end;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public long nextLong() {
        // The last element is found by equality with end: for example, start 1, end 7, step 3
        // yields 1 and 4, then 7 clears hasNextValue, and one more call throws through
        // Preconditions.throwNoSuchElement.
        long value = this.next;
        if (value == this.end) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
                return value;
            }
            Preconditions.throwNoSuchElement();
            return 0L;
        }
        this.next += this.step;

        return value;
    }
}
