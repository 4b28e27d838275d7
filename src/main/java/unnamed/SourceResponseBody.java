/*
 * Wraps a BufferedSource as a closeable value with data-class equality, so closing, equality and
 * hashing all go to the source.
 */
package unnamed;

import java.io.IOException;
import okio.BufferedSource;

public final class SourceResponseBody implements AutoCloseable {
    public final BufferedSource source;

    public SourceResponseBody(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final void close() throws IOException {
        // Closing the wrapper closes the wrapped source.
        this.source.close();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SourceResponseBody) {
            BufferedSource otherSource = ((SourceResponseBody) other).source;
            // Two wrappers are equal exactly when their sources are equal.
            if (this.source.equals(otherSource)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "SourceResponseBody(source=" + this.source + ")";
    }
}
