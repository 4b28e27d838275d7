/*
 * Checked exception that wraps a throwable raised by a coroutine dispatcher, with a message naming
 * the dispatcher and the coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable cause, CoroutineDispatcher dispatcher, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + coroutineContext, cause);
        this.cause = cause;
    }

    /**
     * Returns the stored field, which holds the same throwable that was passed to super as the
     * cause.
     */
    public final Throwable getCause() {
        return this.cause;
    }
}
