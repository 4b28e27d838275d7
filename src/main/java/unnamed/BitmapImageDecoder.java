/*
 * Decodes the compressed image in each input into a Bitmap held by a BitmapOutputBuffer, capped at
 * a maximum size. decode reads the bytes straight from the input's backing array. When no size is
 * set, it works out a limit from the display size and tile counts, then copies the input timestamp
 * to the output. Decode failures are returned as a DecoderException, not thrown, and a null return
 * means success.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BitmapImageDecoder extends SimpleDecoder {

    public final Context context;
    public final int maxSize;

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override
    public final DecodeResult decode(ReadResult readResult, OutputBuffer outputBuffer, boolean reset) {
        BitmapOutputBuffer outputBuffer2 = (BitmapOutputBuffer) outputBuffer;
        ByteBuffer byteBuffer = readResult.data;
        // The image is read from the backing array from index 0, so the buffer must be
        // array-backed with zero array offset.
        SharedHelpers.checkStateFlag(byteBuffer.hasArray());
        SharedHelpers.checkArgumentFlag(byteBuffer.arrayOffset() == 0);
        try {
            int maxOutputSize = maxSize;

            if (maxOutputSize == -1) {
                Context context = this.context;
                if (context != null) {
                    Point displaySize = ExecutorUtils.getDisplaySize(context);
                    int displayWidth = displaySize.x;
                    int displayHeight = displaySize.y;
                    Format format = readResult.format;
                    if (format != null) {
                        int rWidth = format.tileCountHorizontal;
                        if (rWidth != -1) {
                            displayWidth *= rWidth;
                        }
                        int rHeight = format.tileCountVertical;
                        if (rHeight != -1) {
                            displayHeight *= rHeight;
                        }
                    }
                    // Example: a 1080x2400 display with no tile counts gives 2*2400-1 = 4799; with
                    // four horizontal tiles the width becomes 4320, giving 8639.
                    maxOutputSize = (Math.max(displayWidth, displayHeight) * 2) - 1;
                } else {
                    // Without a context there is no display size, so a fixed limit of 4096 is
                    // used.
                    maxOutputSize = 4096;
                }
            }
            outputBuffer2.bitmap = ProgressIndicator.decode(byteBuffer.array(), byteBuffer.remaining(), maxOutputSize);
        } catch (ParserException e) {
            return new DecoderException("Could not decode image data with BitmapFactory.", e);
        } catch (IOException e2) {
            return new DecoderException(e2);
        }

        outputBuffer2.timeUs = readResult.timeUs;

        return null;
    }

    public BitmapImageDecoder(Context context) {
        // The base decoder gets one input buffer and one output buffer.
        super(new ReadResult[1], new BitmapOutputBuffer[1]);

        this.context = context;
        this.maxSize = -1;
    }
}
