/*
 * Adapts a coroutine byte channel to a blocking java.io InputStream. Reads take bytes from the
 * channel's read buffer. When that buffer is empty, the calling thread blocks in Async.runBlocking
 * with the stored context before reading. Closing the stream cancels the channel through
 * CommonUtils3.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChannelInputStream extends InputStream {
    public final ByteSource source;
    public final CoroutineContext context;

    public ChannelInputStream(ByteSource channel, CoroutineJob job) {
        super();
        channel.getClass();
        this.source = channel;
        // A null job gives runBlocking the empty coroutine context.
        this.context = job == null ? EmptyCoroutineContext.INSTANCE : job;
    }

    @Override
    public final void close() {
        CommonUtils3.cancelChannelWithError(this.source);
    }

    @Override
    public final int read() throws EOFException {
        ByteSource byteSource = this.source;
        if (!byteSource.isClosedForRead()) {
            if (byteSource.getReadBuffer().exhausted()) {
                // Block until more data arrives in the channel.
                CoroutineTask task = new CoroutineTask(this, null, (byte) 15);
                Async.runBlocking(this.context, task);
            }
            if (!byteSource.isClosedForRead()) {
                // Masking with 255 returns the byte as 0 to 255, which keeps -1 free to mean end
                // of stream.
                return byteSource.getReadBuffer().readByte() & 255;
            }
        }
        return -1;
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) {
        bytes.getClass();
        ByteSource byteSource = this.source;
        if (!byteSource.isClosedForRead()) {
            if (byteSource.getReadBuffer().exhausted()) {
                CoroutineTask task = new CoroutineTask(this, null, (byte) 15);
                Async.runBlocking(this.context, task);
            }
            Buffer2 buffer = byteSource.getReadBuffer();
            buffer.getClass();
            // Caps the request at what is already buffered, so this call never waits a second
            // time. For example, 10 buffered bytes with offset 2 and length 4 give min 4 and an
            // end index of 6, so at most 4 bytes are read starting at index 2.
            int min = Math.min((int) buffer.size, length);
            int d = byteSource.getReadBuffer().readAtMostTo(bytes, offset, min + offset);
            if (d >= 0) {
                return d;
            }
            // A negative count on a channel that is still open is reported as 0 bytes read rather
            // than end of stream.
            if (!byteSource.isClosedForRead()) {
                return 0;
            }
        }
        return -1;
    }
}
