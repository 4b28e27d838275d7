/*
 * Frame listener whose callback does nothing with any of its arguments.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpRenderListener implements FrameListener {
    @Override
    public final void onFrameRendered(long presentationTime, long releaseTime, MediaFormatInfo format, MediaFormat mediaFormat) {
    }
}
