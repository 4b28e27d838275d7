/*
 * Immutable snapshot of a back gesture holding touch position, progress, swipe edge and frame
 * time. It can be built from raw values, from a GestureBackEvent, or from the platform
 * android.window.BackEvent.
 */
package unnamed;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventCompat {
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventCompat(float f, float f2, float f3, int i, long j) {
        this.touchX = f;
        this.touchY = f2;
        this.progress = f3;
        this.swipeEdge = i;
        this.frameTimeMillis = j;
    }

    public BackEventCompat(GestureBackEvent gestureBackEvent) {
        this(gestureBackEvent.touchX, gestureBackEvent.touchY, gestureBackEvent.progress, gestureBackEvent.swipeEdge, gestureBackEvent.frameTimeMillis);
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        return StringBuilderUtils.appendClosing(sb, this.frameTimeMillis, ')');
    }

    public BackEventCompat(BackEvent backEvent) {
        // The frame time is read from the platform event only when the SDK level is 36 or higher.
        // On lower levels the getFrameTimeMillis call is skipped and frameTimeMillis is stored as
        // 0.
        this(backEvent.getTouchX(), backEvent.getTouchY(), backEvent.getProgress(), backEvent.getSwipeEdge(), Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L);
    }
}
