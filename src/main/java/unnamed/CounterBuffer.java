/*
 * Integer-valued holder built on SessionController's ring buffer. The current value is the newest
 * buffered element, and add pushes that element plus a delta. Both methods hold the lock on this,
 * so reading and pushing are never interleaved with each other.
 */
package unnamed;

public final class CounterBuffer extends SessionController implements ValueHolder {
    public CounterBuffer(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }

    // Emits the last buffered value increased by the given amount
    public final void add(int i) {
        synchronized (this) {
            Object[] objArr = this.buffer;
            // The index simplifies to head + bufferSize - 1, which is the slot of the newest
            // element. Masking with length - 1 wraps it into the array and relies on the buffer
            // length being a power of two.
            push(((Number) objArr[(int) (this.startIndex + (int) (getHead() + this.bufferSize - this.startIndex) - 1L) & objArr.length - 1]).intValue() + i);
        }
    }

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] objArr = this.buffer;
            value = ((Number) objArr[(int) (this.startIndex + (int) (getHead() + this.bufferSize - this.startIndex) - 1L) & objArr.length - 1]).intValue();
        }
        return value;
    }
}
