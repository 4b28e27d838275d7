/*
 * An IOException subtype that adds no state; each constructor passes its message, cause or both
 * straight to IOException.
 */
package unnamed;

import java.io.IOException;

public class ArchiveIoException extends IOException {

    public ArchiveIoException(final String message) {
        super(message);
    }

    public ArchiveIoException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ArchiveIoException(final Throwable cause) {
        super(cause);
    }
}
