/*
 * Maps a slice of a byte array, given by offset and length, to bytes.
 */
package unnamed;

public interface ByteArrayTransform {
    byte[] transform(byte[] input, int offset, int length);
}
