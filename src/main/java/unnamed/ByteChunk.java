/*
 * Immutable pair of a byte array and an offset into it, both stored exactly as passed.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] bytes;
    public final int offset;

    public ByteChunk(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
