/*
 * A Runnable that first lowers its thread's priority and then either runs a wrapped Runnable (mode
 * 0) or shuts down a wrapped ExecutorService (any other mode).
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorTask implements Runnable {
    public final byte mode;
    public final Object target;

    public ExecutorTask(Object obj, byte b) {
        this.mode = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Sets the priority of the thread running this task, not of a new thread, so a pooled
        // thread keeps the lowered priority afterwards.
        android.os.Process.setThreadPriority(10);
        byte b = this.mode;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((Runnable) obj).run();
                return;
            default:
                ExecutorService executorService = (ExecutorService) obj;
                try {
                    executorService.shutdown();
                    // Waits up to 2 seconds for submitted work to finish; if it has not,
                    // shutdownNow attempts to stop running tasks and drops the queued ones.
                    if (!executorService.awaitTermination(2L, TimeUnit.SECONDS)) {
                        executorService.shutdownNow();
                        return;
                    }
                    return;
                } catch (InterruptedException e) {
                    Locale locale = Locale.US;
                    executorService.shutdownNow();
                    return;
                }
        }
    }
}
