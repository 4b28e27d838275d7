/*
 * Lets l, called with a Throwable, interrupt the thread that built this object, and lets dispose
 * end that possibility without a stray interrupt outliving it. The int state changes only by
 * compare-and-swap through Unsafe at stateOffset. l moves it from idle to interrupting, interrupts
 * owner, and then publishes interrupted. dispose either wins idle to disposed and releases the
 * handle, spins while an interrupt is in flight, or clears the interrupt flag once one has landed.
 * Whichever call wins the swap away from 0 decides the outcome.
 */
package unnamed;

import sun.misc.Unsafe;
import kotlinx.coroutines.DisposableHandle;

public final class InterruptibleCancellable extends gv6 {

    /**
     * Offset of _state$volatile used by every Unsafe access; the reflective field name must match
     * the field declared below.
     */
    public static final long stateOffset;

    static {
        try {
            stateOffset = UnsafeHolder.unsafe.objectFieldOffset(InterruptibleCancellable.class.getDeclaredField("_state$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Captured in the constructor, so the object has to be created on the thread that may later be
     * interrupted.
     */
    public final Thread owner = Thread.currentThread();

    /**
     * Released only when dispose moves the state from 0 to 1.
     */
    public DisposableHandle disposable;

    // 0: idle, 1: disposed, 2: interrupting, 3: interrupted.
    private volatile int _state$volatile;

    @Override
    public boolean k() {
        return true;
    }

    @Override
    public void l(Throwable cause) {
        int state;
        Unsafe u;
        for (; ; ) {
            u = UnsafeHolder.unsafe;
            state = u.getIntVolatile(this, stateOffset);
            switch (state) {
                case 0 -> {
                    if (u.compareAndSwapInt(this, stateOffset, 0, 2)) {
                        owner.interrupt();
                        // State 2 stays in place while interrupt() runs, so a concurrent dispose
                        // waits instead of returning before the interrupt lands.
                        u.putIntVolatile(this, stateOffset, 3);
                        return;
                    }
                    continue;
                }
                // Already disposed or already interrupting, so there is nothing more to do.
                case 1, 2, 3 -> {
                    return;
                }
                default -> illegalState(state);
            }
            break;
        }
    }

    public void dispose() {
        for (; ; ) {
            var u = UnsafeHolder.unsafe;
            var state = u.getIntVolatile(this, stateOffset);
            switch (state) {
                case 0 -> {
                    if (u.compareAndSwapInt(this, stateOffset, 0, 1)) {
                        DisposableHandle disposable = this.disposable;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        return;
                    }
                    continue;
                }
                // Spins until l publishes state 3.
                case 2 -> {
                    continue;
                }
                case 3 -> {
                    // Clears the calling thread's pending interrupt, which is the one sent to
                    // owner when dispose runs on that thread.
                    Thread.interrupted();
                    return;
                }
                default -> illegalState(state);
            }
            break;
        }
    }

    public static void illegalState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
