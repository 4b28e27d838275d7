/*
 * Counter whose update flips a stored long between states starting from -1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends CounterBase {
    public static final int INITIAL_VALUE;
    public final AtomicLong counter;

    static {
        INITIAL_VALUE = 0;
        new CounterInit(((byte)1));
    }

    public ResettableCounter() {
        super();
        this.counter = new AtomicLong(-1L);
    }

    @Override
    public final void update() {
        // Negates the value and clamps it at zero: from -1 the first update stores 1, the next
        // stores 0, and after that it stays 0.
        this.counter.set(Math.max(-this.counter.get(), 0L));
    }
}
