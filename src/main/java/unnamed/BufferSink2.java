/*
 * A Sink2 that is also a WritableByteChannel and exposes its Buffer3. Each write method returns a
 * BufferSink2, so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferSink2 extends Sink2, WritableByteChannel {
    Buffer3 buffer();

    @Override
    void flush();

    BufferSink2 write(byte[] bytes);

    BufferSink2 writeByte(int b);

    BufferSink2 writeByteString(ByteBlock byteString);

    BufferSink2 writeDecimalLong(long v);

    BufferSink2 writeHexadecimalLong(long v);

    BufferSink2 writeInt(int i);

    BufferSink2 writeShort(int s);

    BufferSink2 writeUtf8(String string);
}
