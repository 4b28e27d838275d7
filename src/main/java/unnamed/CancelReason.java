/*
 * Cancellation exception that carries an integer code fixed at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelReason extends CancellationException {
    public final int code;

    public CancelReason(int code) {
        this.code = code;
    }
}
