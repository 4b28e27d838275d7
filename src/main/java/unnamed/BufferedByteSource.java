/*
 * Declares a buffered byte reader that is both a ByteStreamSource and a ReadableByteChannel.
 * Callers can check or demand buffered data with request, require and exhausted, search it with
 * indexOf, compare it with rangeEquals, and decode it as bytes, integers or strings. readFully and
 * both UTF-8 reads declare EOFException for input that ends too early.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource extends ByteStreamSource, ReadableByteChannel {
    Buffer3 buffer();

    long bufferedByteCount();

    long indexOf(byte value, long fromIndex, long toIndex);

    long indexOf(ByteSequence bytes);

    InputStream inputStream();

    long readAll(BufferSink2 sink);

    ByteSequence readByteString(long byteCount);

    byte readByte();

    void readFully(Buffer3 sink, long byteCount) throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt();

    long readLong();

    short readShort();

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    boolean request(long byteCount);

    void require(long byteCount);

    int select(SelectOptions options);

    void skip(long byteCount);

    boolean exhausted();

    boolean rangeEquals(long offset, ByteSequence bytes);

    byte[] readByteArray();
}
