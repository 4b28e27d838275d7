/*
 * Compresses written bytes into gzip framing over a buffered sink: the constructor writes the
 * header, write folds each chunk into a running CRC32 and hands it to a raw-deflate sink, and
 * close finishes compression, appends the CRC and input-size trailer, then closes the sink.
 */
package unnamed;

import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements unnamed.Sink2 {
  public final Deflater deflater;

  public final unnamed.BufferingSink sink;

  public final unnamed.DeflaterSink deflaterSink;

  public final CRC32 crc;

  public boolean closed;

  public GzipSink(unnamed.BufferingSink sink) {
    super();
    this.sink=new unnamed.BufferingSink(sink);
    // Level -1 is the default compression level, and nowrap=true produces raw deflate data because
    // gzip supplies its own header and trailer instead of zlib's.
    this.deflater=new Deflater(-1, true);
    this.deflaterSink=new unnamed.DeflaterSink(this.sink, this.deflater);
    this.crc=new CRC32();
    // gzip header: magic, deflate method, flags, mtime, extra flags, OS
    unnamed.Buffer3 header=this.sink.buffer;
    header.writeShort(8075);
    header.writeByte(8);
    header.writeByte(0);
    header.writeInt(0);
    header.writeByte(0);
    header.writeByte(0);
  }

  @java.lang.Override()
  public void write(unnamed.Buffer3 source, long byteCount) {
    if(byteCount<0) {
      Failures.illegalArgument(Messages.withValue(byteCount, "byteCount < 0: "));
      return;
    }
    if(byteCount==0) {
      return;
    }
    unnamed.Segment segment=source.head;
    long remaining=byteCount;
    // The CRC walks the source segments in place without advancing the source, so the same bytes
    // remain for deflaterSink.write; each segment contributes at most limit - pos bytes until
    // byteCount is covered.
    while(remaining>0) {
      int count=((int)Math.min(remaining, segment.limit-segment.pos));
      byte[] data=segment.data;
      int pos=segment.pos;
      this.crc.update(data, pos, count);
      remaining-=count;
      segment=segment.next;
    }
    this.deflaterSink.write(source, byteCount);
  }

  @java.lang.Override()
  public unnamed.Timeout timeout() {
    return this.sink.sink.timeout();
  }

  @java.lang.Override()
  public void close() {
    unnamed.BufferingSink bufferedSink = this.sink;
    Deflater deflater = this.deflater;
    unnamed.Buffer3 buffer = bufferedSink.buffer;
    boolean wasClosed = this.closed;
    Throwable thrown = null;
    // Cleanup runs in fixed order: finish and drain the deflater, write the trailer, end the
    // deflater, close the sink; each step runs even if an earlier one failed, and only the first
    // throwable is kept and rethrown.
    if(!wasClosed) {
            try {
                unnamed.DeflaterSink target = this.deflaterSink;
                target.deflater.finish();
                target.deflate(false);
                // gzip trailer: CRC32 and input size, little-endian
                int crcValue = ((int)this.crc.getValue());
                if(bufferedSink.closed) {
                    throw new java.lang.IllegalStateException("closed");
                }
                buffer.writeInt(ByteUtils.reverseBytes(crcValue));
                bufferedSink.emitCompleteSegments();
                // getBytesRead counts uncompressed input; the int cast keeps its low 32 bits,
                // matching gzip's size-modulo-2^32 field.
                int bytesRead = ((int)deflater.getBytesRead());
                if(bufferedSink.closed) {
                    throw new java.lang.IllegalStateException("closed");
                }
                buffer.writeInt(ByteUtils.reverseBytes(bytesRead));
                bufferedSink.emitCompleteSegments();
            } catch (Throwable e) {
                thrown=e;
            }
            try {
                deflater.end();
            } catch (Throwable e) {
                if(thrown==null) {
                    thrown=e;
                }
            }
            try {
                bufferedSink.close();
            } catch (Throwable e) {
                if(thrown==null) {
                    thrown=e;
                }
            }
      // closed is set even when a step failed, so a second close does nothing.
      this.closed=true;
      if(thrown==null) {
        return;
      }
      throw GzipSink.<RuntimeException>sneakyThrow(thrown);
    }
  }

  @java.lang.Override()
  public void flush() {
    this.deflaterSink.flush();
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
