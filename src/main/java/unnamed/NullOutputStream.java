/*
 * Discards every byte written. The two array overloads still reject a null array, and the offset
 * form also passes offset, offset + length and the buffer length to checkPositionIndexes before
 * doing nothing.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) {
        buffer.getClass();
        SharedHelpers.checkPositionIndexes(offset, offset + length, buffer.length);
    }

    @Override
    public final void write(byte[] buffer) {
        buffer.getClass();
    }

    @Override
    public final void write(int b) {
    }
}
