/*
 * Turns any uncaught exception on a thread into a SynchronizationException that carries the
 * original throwable and a fixed description, and throws it.
 */
package unnamed;

public final class SynchronizationExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        ErrorBuilder error = ErrorBuilder.fromThrowable(th).withDescription("Uncaught exception in the SynchronizationContext. Re-thrown.");
        throw new SynchronizationException(error);
    }
}
