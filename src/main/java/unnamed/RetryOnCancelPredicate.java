/*
 * Maps a thrown error, passed as the third of three arguments, to a boolean. The error is first
 * unwrapped, and the unwrapped form picks between the configured flag and a cancellation check.
 * The first two arguments are only checked for null.
 */
package unnamed;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

public final class RetryOnCancelPredicate implements ComposeFunction3 {

    public final boolean cancelResult;

    public RetryOnCancelPredicate(boolean cancelResult) {
        this.cancelResult = cancelResult;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Throwable cause = (Throwable) p3;

        // These calls only fail fast with NullPointerException on a null argument, and their
        // results are discarded.
        p1.getClass();
        p2.getClass();
        cause.getClass();
        Throwable unwrapped = ErrorUtils.unwrap(cause);
        // Timeout-type errors yield the configured flag; any other error yields true unless it is a cancellation
        return !(unwrapped instanceof RetryableException) && !(unwrapped instanceof WrappedConnectException)
                && !(unwrapped instanceof SocketTimeoutException)
                ? !(cause instanceof CancellationException) : this.cancelResult;
    }
}
