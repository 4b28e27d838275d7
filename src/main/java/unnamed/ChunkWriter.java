/*
 * Merges several packet buffers into this one by copying each packet's remaining bytes.
 * appendChunk refuses a packet once maxWrites or the 3,072,000-byte cap is reached. It takes the
 * start time and flag 1 from the first packet only and records each accepted packet's start time.
 * reset zeroes the count, so the next append counts as a first write again.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChunkWriter extends PacketBuffer {

    public int writeCount;
    public byte maxWrites;

    public long timestamp;

    @Override
    public final void reset() {
        super.reset();
        writeCount = 0;
    }

    public final boolean appendChunk(PacketBuffer packet) {
        // A packet carrying any of these three flags fails the argument check instead of being
        // merged.
        Checks.checkArgument(!packet.hasFlag(1073741824));
        Checks.checkArgument(!packet.hasFlag(0x10000000));
        Checks.checkArgument(!packet.hasFlag(4));

        ByteBuffer buffer;
        if (isStarted()) {
            // cannot accept more writes
            if (writeCount >= this.maxWrites)
                return false;

            // too big
            buffer = packet.data;
            if (buffer != null && this.data != null) {
                int start = this.data.position();
                if (buffer.remaining() + start > 3072000)
                    return false;
            }
        }

        // first write
        if (writeCount++ == 0) {
            // copy timings
            startTime = packet.startTime;
            // copy flags
            if (packet.hasFlag(1))
                flags = 1;
        }
        // copy data
        if ((buffer = packet.data) != null) {
            super.reserve(buffer.remaining());
            this.data.put(buffer);
        }

        this.timestamp = packet.startTime;
        return true;
    }

    public final boolean isStarted() {
        return writeCount > 0;
    }

    public ChunkWriter(int n) {
        super(n);
    }
}
