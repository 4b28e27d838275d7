/*
 * Holds one process-wide cached thread pool, built once when the class is first initialised.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SharedCachedExecutor {
    public static final ExecutorService executor;

    static {
        // Double-checked locking lets only one thread create ExecutorHolder.instance, and only
        // while it is still null.
        if (ExecutorHolder.instance == null) {
            synchronized (ExecutorHolder.class) {
                if (ExecutorHolder.instance == null) {
                    ExecutorHolder.instance = new Initializer((byte) 29);
                }
            }
        }
        executor = Executors.newCachedThreadPool();
    }
}
