/*
 * Acts as a Drawable.Callback whose behaviour depends on kind. Kind 0 forwards invalidation and
 * scheduling to a WrappedDrawable owner. Any other kind updates a DrawablePainterState on
 * invalidation, and posts or removes runnables on a shared main Handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final byte kind;
    public final Object owner;

    public DrawableCallbackAdapter(Object obj, byte b) {
        kind = b;
        owner = obj;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (kind) {
            case 0:
                ((WrappedDrawable) owner).invalidateSelf();
                break;
            default:
                // getClass calls here act as null checks on the arguments.
                drawable.getClass();
                DrawablePainterState painterState = (DrawablePainterState) owner;
                MutableStateValue tick = painterState.invalidateTick;
                // Bumping the tick changes a state value, so code reading it redraws. The
                // intrinsic size is read again on each invalidation, so a size change after setup
                // is picked up.
                tick.setValue(((Number) tick.getValue()).intValue() + 1);
                long size = DrawablePainterSupport.intrinsicSizeOf(painterState.drawable);
                painterState.intrinsicSize.setValue(new SizeUtils(size));
                break;
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        switch (kind) {
            case 0:
                ((WrappedDrawable) owner).scheduleSelf(runnable, j);
                break;
            default:
                drawable.getClass();
                runnable.getClass();
                ((Handler) DrawablePainterSupport.mainHandler.getValue()).postAtTime(runnable, j);
                break;
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (kind) {
            case 0:
                ((WrappedDrawable) owner).unscheduleSelf(runnable);
                break;
            default:
                drawable.getClass();
                runnable.getClass();
                ((Handler) DrawablePainterSupport.mainHandler.getValue()).removeCallbacks(runnable);
                break;
        }
    }
}
