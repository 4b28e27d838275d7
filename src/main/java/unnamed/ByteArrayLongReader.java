/*
 * Reads a long from the bytes stored under one bundle key, big-endian from the first 8 bytes, or
 * returns -1 when that entry is missing.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteArrayLongReader {
    static long readLong(KeyValueBundle bundle) {
        byte[] bArr = (byte[]) bundle.entries.get("");
        if (bArr != null) {
            return ByteBuffer.wrap(bArr).getLong();
        }
        return -1L;
    }
}
