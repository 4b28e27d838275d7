/*
 * Packet buffer of a given size that also carries a mutable byte count, starting at zero.
 */
package unnamed;

public final class ByteCounter extends PacketBuffer {
    public long byteCount = 0;

    public ByteCounter(int size) {
        super(size);
    }
}
