/*
 * Exposes an HTTP/2 header block that spans a frame and its CONTINUATION frames as one byte
 * stream. The public fields hold the state of the current frame: bytes remaining, padding, flags
 * and stream id. read copies bytes only from within the remaining count. When a frame is used up,
 * read skips its padding, ends the stream if END_HEADERS was set, and otherwise parses the next
 * 9-byte frame header. That next frame must be a CONTINUATION on the same stream.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2FrameSource implements ByteSource {
    public byte flags;
    public int length;
    public int lastStreamId;
    public short padding;
    public int remaining;
    public final BufferedInput source;

    public Http2FrameSource(BufferedInput source) {
        this.source = source;
    }

    @Override
    public final TimeoutPolicy timeout() {
        return this.source.source.timeout();
    }

    /**
     * Closing does nothing, so the shared input stays open for the frame reader.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        int previousStreamId;
        byte type;
        do {
            int left = this.remaining;
            BufferedInput input = this.source;
            if (left == 0) {
                // The finished frame's padding is skipped before the next header is read, then
                // reset so it is skipped only once.
                input.skip((long) this.padding);
                this.padding = 0;
                // END_HEADERS: the header block is complete
                if ((this.flags & 4) != 0) {
                    return -1;
                }
                // Keeps the stream id of the previous frame for the check below.
                previousStreamId = this.lastStreamId;
                // Frame header: a 24-bit length, a type byte, a flags byte, then a 4-byte stream
                // id.
                int frameLength = FrameReader.readMedium(input);
                this.length = frameLength;
                this.remaining = frameLength;
                byte readByte = (byte) (input.readByte() & 255);
                type = readByte;
                byte readByte2 = (byte) (input.readByte() & 255);
                this.flags = readByte2;
                Logger logger = FrameReader.logger;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(FrameFormatter.describe(true, this.lastStreamId, this.length, type, readByte2));
                }
                // Masks off the reserved high bit, so 0x80000003 becomes stream 3.
                int readInt = input.readInt() & Integer.MAX_VALUE;
                this.lastStreamId = readInt;
                // Only a CONTINUATION frame (type 9) on the same stream may extend the block; any
                // other type or a changed stream id is reported as a protocol error.
                if (type != 9) {
                    FrameReader.protocolError("%s != TYPE_CONTINUATION", Byte.valueOf(type));
                    throw null;
                } else if (readInt != previousStreamId) {
                    FrameReader.protocolError("TYPE_CONTINUATION streamId changed");
                    throw null;
                }
            } else {
                // Never reads past the current frame, so the next frame's header bytes never reach
                // the sink; with byteCount 8192 and 100 bytes left, it reads at most 100.
                long read = input.read(sink, Math.min(byteCount, (long) left));
                if (read == -1) {
                    return -1;
                }
                // The cast cannot truncate, because read is at most left, which is an int.
                this.remaining -= (int) read;
                return read;
            }
        } while (true);
    }
}
