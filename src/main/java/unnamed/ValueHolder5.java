package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * Adds a mutable long to the base result; the int goes unchanged to DecoderInputBuffer.
 */
public class ValueHolder5 extends DecoderInputBuffer
{
    public long value;

    public ValueHolder5(final int n) {
        super(n);
    }
}
