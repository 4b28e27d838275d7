/*
 * Holds an atomic counter that starts at zero whatever byte is passed, since both constructor
 * branches create a zero-valued AtomicInteger.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter2 {

    public final AtomicInteger count;

    public Counter2(byte b) {
        switch (b) {
            default:
                this.count = new AtomicInteger(0);
                break;

            case 1:
                this.count = new AtomicInteger();
                break;
        }
    }
}
