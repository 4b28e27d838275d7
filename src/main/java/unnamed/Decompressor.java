/*
 * Inflates raw deflate data, meaning data with no zlib header or trailer, from a byte array or
 * from an x9g source. Each instance uses one Inflater, resets it after each call and releases it
 * on close.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class Decompressor implements Closeable {
    public final byte kind;

    /**
     * Both constructor branches create it with nowrap set to true, so input must be raw deflate
     * data without the zlib wrapper.
     */
    public final Inflater inflater;

    public Decompressor(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.inflater = new Inflater(true);
                return;
            default:
                this.inflater = new Inflater(true);
                return;
        }
    }

    /**
     * The array is handed to the shared inflater and the output is read through InflaterStream,
     * buffered at 4096 bytes; the finally block resets the inflater on every exit, including when
     * wrapping throws.
     */
    public InflatedResult decompress(byte[] data) throws IOException {
        Inflater inflater = this.inflater;
        inflater.setInput(data);
        int bufferSize = 4096;
        InflaterStream stream = new InflaterStream(this, (byte) 3);
        try {
            InflatedResult outputSource = InflatedResult.of(x9g.buffered(stream, bufferSize));
            return outputSource;
        } finally {
            inflater.reset();
        }
    }

    public InflatedResult decompressStream(x9g input) throws IOException {
        Inflater inflater = this.inflater;
        int inputHint = input.sizeHint();
        // The source's size hint is capped at 4096, and 4096 is used when the hint is negative; a
        // hint of 1000 gives a 1000-byte buffer, and 10000 gives 4096.
        int bufferSize = inputHint < 0 ? 4096 : Math.min(inputHint, 4096);
        InflaterStream stream = new InflaterStream(this, input, (byte) 4);
        try {
            InflaterInputStream inflatingStream = new InflaterInputStream(stream, inflater, bufferSize);
            InflatedResult result = InflatedResult.of(x9g.buffered(inflatingStream, 4096));
            return result;
        } finally {
            inflater.reset();
        }
    }

    public static Decompressor createDefault() {
        return new Decompressor((byte) 1);
    }

    /**
     * Ending the inflater frees its native memory, and the instance cannot inflate afterwards.
     */
    @Override
    public final void close() {
        byte kind = this.kind;
        Inflater inflater = this.inflater;
        switch (kind) {
            case 0:
                inflater.end();
                return;
            default:
                inflater.end();
                return;
        }
    }

}
