/*
 * Reads the sample's "exo_len" metadata as a big-endian long, or returns -1 when the key is
 * absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ExoLengthReader {

    static long getExoLength(MediaSample sample) {
        byte[] bytes = (byte[]) sample.metadata.get("exo_len");
        return bytes != null ? ByteBuffer.wrap(bytes).getLong() : -1;
    }
}
