/*
 * Shares one zero-length byte slice for callers needing an empty buffer.
 */
package unnamed;

public abstract class BufferHolder {
    /**
     * An empty buffer.
     */
    public static final ByteArraySlice EMPTY_BUFFER = new ByteArraySlice(new byte[0], 0, 0);
}
