/*
 * Blocks the calling thread until a Play services Task finishes or a short wait runs out. It then
 * turns the task's outcome into a normal return, a CancellationException, a TimeoutException or a
 * rethrown failure. The continuation that counts down the latch runs on one shared executor rather
 * than on the waiting thread, so it can fire while that thread is blocked, including when the
 * caller is the main thread. The executor is built once at class load and handed to a JVM shutdown
 * hook.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {
    private static final int SETTINGS_REQUEST_TIMEOUT_IN_MS = 4000;
    /**
     * A caller on the main thread waits at most 3000 ms instead of 4000 ms, which limits how long
     * the UI thread can stay blocked.
     */
    private static final int SETTINGS_REQUEST_TIMEOUT_IN_MS_ON_MAIN_THREAD = 3000;

    public static final ExecutorService continuationExecutor = buildContinuationExecutor();

    private static ExecutorService buildContinuationExecutor() {
        // One core thread, one maximum thread and an unbounded queue make continuations run one at
        // a time in submission order. Because the queue never fills, DiscardPolicy only drops work
        // submitted after shutdown.
        final ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        1,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(),
                        new ContinuationThreadFactory(new AtomicLong(1L)),
                        new ThreadPoolExecutor.DiscardPolicy());
        // The wrapper hides the ThreadPoolExecutor setters, so code reaching the public field
        // cannot resize or reconfigure the pool.
        final ExecutorService unconfigurableExecutorService =
                Executors.unconfigurableExecutorService(executor);

        Runtime.getRuntime()
                .addShutdownHook(
                        new Thread(
                                new ExecutorShutdownHook(unconfigurableExecutorService, (byte) 1),
                                "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task"
                                + " continuation executor"));

        return unconfigurableExecutorService;
    }

    public static <T> void awaitTask(Task<T> callTask) throws InterruptedException, TimeoutException {
        final CountDownLatch latch = new CountDownLatch(1);
        // The latch continuation is registered on the shared executor, not the caller's thread, so
        // it can run while this thread sits in await below.
        callTask.continueWith(continuationExecutor, new LatchContinuation(latch, (byte) 14));

        int timeout;

        if (Looper.getMainLooper() == Looper.myLooper()) {
            timeout = SETTINGS_REQUEST_TIMEOUT_IN_MS_ON_MAIN_THREAD;
        } else {
            timeout = SETTINGS_REQUEST_TIMEOUT_IN_MS;
        }

        // The boolean from await is ignored; the branches below decide from the task's own state
        // whether the wait ran out.
        latch.await(timeout, TimeUnit.MILLISECONDS);

        // The order matters: success returns with its result discarded, then cancellation, then a
        // still-incomplete task counts as a timeout, and any remaining case is a failure whose
        // exception is rethrown.
        if (callTask.isSuccessful()) {
            callTask.getResult();
        } else if (callTask.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else {
            if (!callTask.isComplete()) {
                throw new TimeoutException();
            } else {
                ExceptionUtils.rethrow(callTask.getException());
            }
        }
    }
}
