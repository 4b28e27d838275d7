/*
 * Writes a message to an output stream through a buffered coded writer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamWritable {

    protected transient int memoizedHash;

    public abstract int measure(SizeContext context);

    public final void writeTo(OutputStream outputStream) throws IOException {
        // Works only when the instance is a MessageRecord; any other type fails this cast.
        MessageRecord message = (MessageRecord) this;
        int size = message.measure(null);
        // The buffer takes the measured size but is capped, so a 10000-byte message gets a
        // 4096-byte buffer.
        if (size > 4096) {
            size = 4096;
        }
        CodedStreamWriter writer = new CodedStreamWriter(outputStream, size);
        message.serializeTo(writer);
        // Bytes still held in the buffer after serializing are flushed to the stream.
        if (writer.position > 0) {
            writer.flushBuffer();
        }
    }
}
