/*
 * Reassembles variable-length sections from chunks handed to feed and passes each complete section
 * to the handler. A section starts with a three-byte header whose second and third bytes hold a
 * flag bit and a 12-bit body length. Header bytes collect in the buffer until all three arrive,
 * then body bytes until the full length is reached. State across calls lives in parseState, the
 * number of bytes gathered so far, and in pendingLength. The skipping flag drops input until a
 * chunk whose bit 0 is set. reset and onStart raise that flag, so parsing always restarts at such
 * a chunk.
 */
package unnamed;

public final class FrameReader implements FrameConsumer {
    public int pendingLength;
    public int parseState;
    public boolean compressed;
    public boolean skipping;
    public final FrameHandler handler;
    public final BitstreamSource buffer;

    public FrameReader(FrameHandler frameHandler) {
        this.handler = frameHandler;
        this.buffer = new BitstreamSource(32);
    }

    @Override
    public final void feed(int i, BitstreamSource source) {
        // When bit 0 of i is set, the chunk begins with a one-byte pointer, and limit is the
        // position just past it plus that pointer value.
        boolean z = (i & 1) != 0;
        int limit = -1;
        if (z) {
            limit = source.readUnsignedByte();
            limit = source.position + limit;
        }
        // While skipping, unflagged chunks are ignored whole. A flagged chunk jumps to limit and
        // starts a fresh header.
        if (this.skipping) {
            if (!z) {
                return;
            }
            this.skipping = false;
            source.setPosition(limit);
            this.parseState = 0;
        }
        while (source.bytesLeft() > 0) {
            int state = this.parseState;
            BitstreamSource iVar = this.buffer;
            if (state < 3) {
                if (state == 0) {
                    // The first header byte is only peeked, since the position is stepped back; a
                    // value of 255 ends parsing and skips until the next flagged chunk.
                    int tableId = source.readUnsignedByte();
                    source.setPosition(source.position - 1);
                    if (tableId == 255) {
                        this.skipping = true;
                        return;
                    }
                }
                // Headers may arrive split over chunks; at most the bytes still missing from the
                // three are copied each pass.
                int count = Math.min(source.bytesLeft(), 3 - this.parseState);
                source.readBytes(iVar.data, this.parseState, count);
                this.parseState += count;
                if (this.parseState == 3) {
                    iVar.setPosition(0);
                    iVar.setLimit(3);
                    iVar.skipBytes(1);
                    int high = iVar.readUnsignedByte();
                    int low = iVar.readUnsignedByte();
                    this.compressed = (high & 128) != 0;
                    // Example: header bytes 2 and 3 of 0xB0 and 0x0D give compressed true and
                    // length 13 + 3 = 16, counting the header itself.
                    int length = (((high & 15) << 8) | low) + 3;
                    this.pendingLength = length;
                    byte[] data = iVar.data;
                    if (data.length < length) {
                        // The buffer grows to at least the section length, doubling where that is
                        // larger, but never beyond 4098 bytes.
                        iVar.ensureCapacity(Math.min(4098,
                                Math.max(length, data.length * 2)));
                    }
                }
                continue;
            }
            int count = Math.min(source.bytesLeft(), this.pendingLength - this.parseState);
            source.readBytes(iVar.data, this.parseState, count);
            this.parseState += count;
            int total = this.pendingLength;
            if (this.parseState == total) {
                if (this.compressed) {
                    // the trailing checksum must leave a zero remainder
                    if (ByteUtils.crc32(0, iVar.data, total, -1) != 0) {
                        this.skipping = true;
                        return;
                    }
                    // When compressed is set, the last four bytes are the checksum, so the limit
                    // excludes them from what the handler reads.
                    iVar.setLimit(this.pendingLength - 4);
                } else {
                    iVar.setLimit(total);
                }
                iVar.setPosition(0);
                this.handler.handle(iVar);
                // Resetting to zero lets any bytes left in the same chunk start the next section
                // header.
                this.parseState = 0;
            }
        }
    }

    @Override
    public final void reset() {
        this.skipping = true;
    }

    @Override
    public final void onStart(GenericSource source, RequestInfo rr, ProgressListener p1f) {
        this.handler.start(source, rr, p1f);
        this.skipping = true;
    }
}
