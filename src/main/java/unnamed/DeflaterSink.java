/*
 * Compresses the bytes written to it with a Deflater and appends the compressed output to a
 * BufferedSink. write feeds the source's segments to the deflater one at a time and drains the
 * output after each one through deflate. deflate fills the destination buffer's writable segments
 * and emits the complete ones. flush forces a sync flush before flushing downstream, and close
 * finishes the stream, ends the deflater and then closes the destination.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    /**
     * Set by close, even when a step failed, so a second close does nothing.
     */
    public boolean closed;
    public final Deflater deflater;
    public final BufferedSink sink;

    public DeflaterSink(BufferedSink sink, Deflater deflater) {
        this.sink = sink;
        this.deflater = deflater;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        w20.f(source.size, 0L, byteCount);
        while (byteCount > 0) {
            Segment s = source.head;
            s.getClass();
            // Takes at most one segment's readable bytes per pass; with byteCount 10000 and 8192
            // readable in the head, this feeds 8192 and then 1808.
            int toDeflate = (int) Math.min(byteCount, s.limit - s.pos);
            this.deflater.setInput(s.data, s.pos, toDeflate);
            deflate(false);
            source.size -= toDeflate;
            s.pos += toDeflate;
            if (s.pos == s.limit) {
                source.head = s.pop();
                SegmentPool.recycle(s);
            }
            byteCount -= toDeflate;
        }
        Deflater deflater = this.deflater;
        // Zero-length input drops the deflater's reference to segment arrays that may already be
        // recycled.
        deflater.setInput(BannerComponent.EMPTY_BYTES, 0, 0);
    }

    public final void deflate(boolean syncFlush) {
        try {
            BufferedSink bufferedSink = this.sink;
            Buffer buffer = bufferedSink.buffer;
            while (true) {
                Segment s = buffer.writableSegment(1);
                byte[] data = s.data;
                int limit = s.limit;
                Deflater deflater = this.deflater;
                int count = 0;
                try {
                    if (syncFlush) {
                        // Mode 2 is Deflater.SYNC_FLUSH, which pushes out every byte of input so
                        // far.
                        count = deflater.deflate(data, limit, 8192 - limit, 2);
                    } else {
                        count = deflater.deflate(data, limit, 8192 - limit);
                    }
                } catch (IllegalStateException e) {
                    throw new IOException("Deflater already closed", e);
                } catch (NullPointerException e2) {
                    throw new IOException("Deflater already closed", e2);
                }
                if (count > 0) {
                    s.limit += count;
                    buffer.size += count;
                    bufferedSink.emitCompleteSegments();
                } else if (this.deflater.needsInput()) {
                    // An output segment left empty is unlinked and returned to the pool.
                    if (s.pos == s.limit) {
                        buffer.head = s.pop();
                        SegmentPool.recycle(s);
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Timeout timeout() {
        return this.sink.sink.timeout();
    }

    @Override
    public void close() {
        try {
            Deflater deflater = this.deflater;
            if (!this.closed) {
                Throwable thrown = null;
                // finish followed by draining writes the stream's trailing data; ending the
                // deflater and closing the sink are still attempted, and the first failure is
                // rethrown.
                try {
                    deflater.finish();
                    deflate(false);
                } catch (Throwable th) {
                    thrown = th;
                }
                try {
                    deflater.end();
                } catch (Throwable th2) {
                    if (thrown == null) {
                        thrown = th2;
                    }
                }
                try {
                    this.sink.close();
                } catch (Throwable thrown2) {
                    if (thrown == null) {
                        thrown = thrown2;
                    }
                }
                this.closed = true;
                if (thrown != null) {
                    throw thrown;
                }
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    @Override
    public void flush() {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
