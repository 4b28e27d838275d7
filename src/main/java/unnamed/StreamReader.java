/*
 * read resets the xod stream's b counter, passes it the request and keeps reading until -1 is
 * returned. It hands the stream to ai8.y in finally, even when a read throws. Each instance takes
 * a distinct id from the shared ru7.h counter.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class StreamReader implements bv7 {
    public final long id;
    public final CacheRequest request;
    public final xod stream;
    public byte[] buffer;

    @Override
    public final void onStop() {
    }

    @Override
    public final void read() throws UnsupportedEncodingException, f1a, BaseCodedException, t32 {
        final xod stream = this.stream;
        stream.b = 0L;
        try {
            stream.b(this.request);
            int bytesRead;
            byte[] buffer;
            // Grows the buffer until the source reports the end of input (-1)
            for (int result = 0; result != -1; result = stream.read(buffer, bytesRead, buffer.length - bytesRead)) {
                // The offset is re-read from stream.b on each pass. The buffer starts at 1024
                // bytes and doubles when full: after 1024 bytes it becomes 2048, and the next read
                // may fill 1024 more.
                bytesRead = (int) stream.b;
                buffer = this.buffer;
                if (buffer == null) {
                    buffer = new byte[1024];
                    this.buffer = buffer;
                }
                else if (bytesRead == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length * 2);
                    this.buffer = buffer;
                }
            }
        }
        finally {
            ai8.y(stream);
        }
    }

    public StreamReader(final mi3 source, final CacheRequest request) {
        this.id = ru7.h.getAndIncrement();
        this.request = request;
        this.stream = new xod(source);
    }
}
