/*
 * Static helper that returns the id of the thread that calls it.
 */
package unnamed;

public abstract class ThreadUtils {
    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
