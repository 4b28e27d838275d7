/*
 * Checked IOException subtype with message, message-and-cause and cause-only constructors, so
 * callers can catch it separately from other IOExceptions.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public StreamException(String str) {
        super(str);
    }

    public StreamException(String str, Throwable th) {
        super(str, th);
    }

    public StreamException(Throwable th) {
        super(th);
    }
}
