/*
 * Presents an existing Surface as a SurfaceHolder whose frame size is set by the caller. Only one
 * callback is held, and only setFixedSize notifies it. Canvas locking throws, while type, format,
 * keep-screen-on and layout sizing are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

public final class FixedSurfaceHolder implements SurfaceHolder {
    public Callback callback;
    public final Surface surface;
    public final android.graphics.Rect surfaceFrame;

    public FixedSurfaceHolder(Surface surface) {
        this.surface = surface;
        // With this constructor the frame stays empty at 0x0 until setFixedSize is called.
        this.surfaceFrame = new android.graphics.Rect();
    }

    public FixedSurfaceHolder(Surface surface, int width, int height) {
        this(surface);
        this.surfaceFrame.set(0, 0, width, height);
    }

    @Override
    public final void setType(int type) {
    }

    @Override
    public final void addCallback(Callback callback) {
        // Replaces any earlier callback rather than adding to a list.
        this.callback = callback;
    }

    @Override
    public final void removeCallback(Callback callback) {
        // Clears only when the same instance is passed, so removing a callback that was already
        // replaced leaves the current one in place.
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    @Override
    public final android.graphics.Rect getSurfaceFrame() {
        // Returns the holder's own Rect, so changes the caller makes to it alter the stored frame.
        return this.surfaceFrame;
    }

    @Override
    public final void setSizeFromLayout() {
    }

    @Override
    public final void setFormat(int format) {
    }

    @Override
    public final void setKeepScreenOn(boolean keepScreenOn) {
    }

    @Override
    public final Canvas lockCanvas() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Canvas lockCanvas(android.graphics.Rect dirty) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isCreating() {
        return false;
    }

    @Override
    public final void setFixedSize(int width, int height) {
        this.surfaceFrame.set(0, 0, width, height);
        Callback callback = this.callback;
        if (callback != null) {
            // The callback always receives RGBA_8888 as the format, whatever was passed to
            // setFormat.
            callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
        }
    }

    @Override
    public final void unlockCanvasAndPost(Canvas canvas) {
    }
}
