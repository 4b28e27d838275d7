/*
 * Abstract closeable reader whose subclasses copy bytes into a caller's array range through read.
 */
package unnamed;

import java.io.Closeable;

public abstract class ByteChunkReader implements Closeable {
    public int length;
    public int offset;
    public boolean closed;

    public abstract int read(byte[] b, int off, int len);
}
