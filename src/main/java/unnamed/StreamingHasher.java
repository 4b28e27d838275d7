/*
 * Accumulates bytes into a two-lane 64-bit hash state, consuming input in 16-byte little-endian
 * blocks. A 23-byte buffer holds any tail that does not yet fill a block. Once 16 or more bytes
 * sit in the buffer, or new input does not fit, whole blocks are mixed in and the remainder is
 * compacted to the front. The update/flushBuffer/processBlock path and the
 * append/drainBuffer/processChunk path apply the same mixing. `length` counts bytes mixed so far,
 * excluding the buffered tail.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StreamingHasher {
    public final ByteBuffer buffer;
    public long h1;
    public long h2;
    public int length;

    public StreamingHasher(byte variant) {
        // Both variants give identical initial state: an empty buffer and zeroed lanes.
        switch (variant) {
            case 1:
                buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
                this.h1 = 0L;
                h2 = 0L;
                length = 0;
                return;
            default:
                buffer = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
                this.h1 = 0L;
                h2 = 0L;
                length = 0;
                return;
        }
    }

    public void flushBuffer() {
        ByteBuffer buffer = this.buffer;
        // Flips the buffer to read mode, mixes every whole 16-byte block, then compact moves the
        // leftover bytes to the start and restores write mode.
        buffer.flip();
        while (buffer.remaining() >= 16) {
            processBlock(buffer);
        }
        buffer.compact();
    }

    /** Mixes the next 16-byte block of the given buffer into the running state. */
    public void processBlock(ByteBuffer block) {
        // Reads two little-endian longs and advances the position by 16; fewer than 16 remaining
        // bytes throw BufferUnderflowException.
        long k1 = block.getLong();
        long k2 = block.getLong();
        long h1 = this.h1;
        // h1 absorbs the mixed k1, then is rotated, added to h2 and scaled; h2 is then mixed using
        // the new h1, so the lanes must be updated in this order.
        long rotateLeft = Long.rotateLeft(this.h1 = Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L
                ^ h1, 27);
        long h2 = this.h2;
        this.h1 = (rotateLeft + h2) * 5L + 1390208809L;
        this.h2 = (Long.rotateLeft(this.h2 = Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L ^ h2,
                31) + this.h1) * 5L + 944331445L;
        length += 16;
    }

    public StreamingHasher update(byte[] bytes) {
        int size = bytes.length;
        int i = 0;
        ByteBuffer order = ByteBuffer.wrap(bytes, 0, size).order(ByteOrder.LITTLE_ENDIAN);
        int remaining = order.remaining();
        ByteBuffer buffer = this.buffer;
        // Input that fits stays buffered and is flushed once 16 or more bytes are held. Example:
        // 10 buffered plus 8 new gives 18, leaving 5 free, so one block is mixed and 2 bytes
        // remain.
        if (remaining <= buffer.remaining()) {
            buffer.put(order);
            if (buffer.remaining() < 8) {
                flushBuffer();
            }
            return this;
        }
        // Between calls the buffer holds at most 15 bytes, so this tops it up to exactly 16.
        // Example: 5 buffered and 40 new means 11 are copied and flushed as one block, one more
        // block is mixed straight from the input, and 13 bytes are left buffered.
        int position = 16 - buffer.position();
        for (; i < position; i++) {
            buffer.put(order.get());
        }
        flushBuffer();
        // Whole blocks are read directly from the wrapped input without copying.
        while (order.remaining() >= 16) {
            processBlock(order);
        }
        // The tail, always under 16 bytes, is kept for the next call.
        buffer.put(order);
        return this;
    }

    public void processChunk(ByteBuffer block) {
        // Same mixing as processBlock, with k1 multiplied before the rotate instead of inside it.
        long k1 = block.getLong() * -8663945395140668459L;
        long k2 = block.getLong();
        long h1 = this.h1;
        long rotateLeft = Long.rotateLeft(this.h1 = Long.rotateLeft(k1, 31) * 5545529020109919103L ^ h1, 27);
        long h2 = this.h2;
        this.h1 = (rotateLeft + h2) * 5L + 1390208809L;
        this.h2 = (Long.rotateLeft(this.h2 = Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L ^ h2,
                31) + this.h1) * 5L + 944331445L;
        length += 16;
    }

    /**
     * Same buffering as update, but mixes through drainBuffer and processChunk and returns
     * nothing.
     */
    public void append(byte[] bytes) {
        int size = bytes.length;
        int i = 0;
        ByteBuffer order = ByteBuffer.wrap(bytes, 0, size).order(ByteOrder.LITTLE_ENDIAN);
        int remaining = order.remaining();
        ByteBuffer buffer = this.buffer;
        if (remaining <= buffer.remaining()) {
            buffer.put(order);
            if (buffer.remaining() < 8) {
                drainBuffer();
            }
            return;
        }
        int position = 16 - buffer.position();
        for (; i < position; i++) {
            buffer.put(order.get());
        }
        drainBuffer();
        while (order.remaining() >= 16) {
            processChunk(order);
        }
        buffer.put(order);
    }

    /**
     * Counterpart of flushBuffer for the append path.
     */
    public void drainBuffer() {
        ByteBuffer buffer = this.buffer;
        buffer.flip();
        while (buffer.remaining() >= 16) {
            processChunk(buffer);
        }
        buffer.compact();
    }
}
