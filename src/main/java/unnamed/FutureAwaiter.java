/*
 * Suspends a coroutine until a ListenableResult finishes. A future that is already done is read at
 * once without suspending. Otherwise a cancellable continuation is created, a listener on an
 * inline executor resumes it, and cancellation runs a callback that holds the cancel handler and
 * the future. Any throwable, checked or not, is rethrown through sneakyThrow without being
 * wrapped.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public abstract class FutureAwaiter {
    public static final int DEFAULT_ID = 0;

    static {
        ObjectMapper2.makeWorkTag("WorkerWrapper");
    }

    public static final Object awaitFuture(ListenableResult future,
                                           final CancelHandler onCancel,
                                           SuspendContinuation continuation) {
        try {
            try {
                if (future.isDone()) {
                    // Read the finished value, retrying on interrupts and restoring the interrupt flag afterwards.
                    boolean interrupted = false;
                    Object result;
                    while (true) {
                        try {
                            result = future.get();
                            break;
                        } catch (InterruptedException ex) {
                            interrupted = true;
                        } catch (Throwable th) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                    }
                    if (interrupted)
                        Thread.currentThread().interrupt();
                    return result;
                }
            } catch (ExecutionException e) {
                // Unwrapping makes callers see the future's own failure rather than the
                // ExecutionException; getClass turns a null cause into a NullPointerException.
                Throwable cause = e.getCause();
                cause.getClass();
                throw cause;
            }

            CancellableCall cancellableContinuation = new CancellableCall
                    (1, IntrinsicsUtil.intercepted(continuation));
            cancellableContinuation.initCancellability();

            future.addListener(new FutureResumeListener(future, cancellableContinuation, (byte) 0), InlineExecutor.INSTANCE);

            cancellableContinuation.invokeOnCancellation(new CallbackLambda(onCancel, future, (byte) 29));
            return cancellableContinuation.getResult();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the throwable is rethrown unchanged without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
    }
}
