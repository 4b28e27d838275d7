/*
 * Appends byte ranges into a growable buffer while enabled.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitWriter {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean enabled;
    public int writeOffset;
    public int count;
    public byte[] buffer;

    public final void write(byte[] data, int offset, int limit) {
        // While disabled, writes are dropped entirely and the offset does not move.
        if (!this.enabled) {
            return;
        }
        int length = limit - offset;
        byte[] newBuffer = this.buffer;
        int requiredLength = this.writeOffset + length;
        // Growth doubles the required size to spread out copies. For example, length 10, offset 8
        // and a 5-byte write need 13, so the buffer grows to 26. The buffer must be set before the
        // first enabled write.
        if (newBuffer.length < requiredLength) {
            newBuffer = Arrays.copyOf(newBuffer, requiredLength * 2);
            this.buffer = newBuffer;
        }
        System.arraycopy(data, offset, newBuffer, this.writeOffset, length);
        this.writeOffset += length;
    }
}
