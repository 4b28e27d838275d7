/*
 * IOException with a public retryable flag that starts false, since neither constructor assigns
 * it.
 */
package unnamed;

import java.io.IOException;

public class StreamFailureException extends IOException {
    public boolean retryable;

    public StreamFailureException(String message) {
        super(message);
    }

    public StreamFailureException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
