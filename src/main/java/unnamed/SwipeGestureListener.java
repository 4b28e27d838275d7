/*
 * Gesture listener that turns flings into swipe callbacks on the SwipeState's handler, honoring
 * its lock and axis setting. The other callbacks either do nothing or return true, which claims
 * the event so the detector keeps delivering the rest of the gesture.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final SwipeState host;

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        SwipeState state = this.host;
        SwipeHandler handler = (SwipeHandler) state.callback;
        // Axis 1 reacts only to flings with more horizontal than vertical velocity, and axis 2
        // only to the reverse. A positive velocity maps to code 1, a negative or zero one to code
        // 2. A locked state or an unmatched axis ignores the fling, but it is still reported as
        // handled.
        if (!state.locked) {
            int i = state.axis;
            if (i == 1) {
                if (Math.abs(f) > Math.abs(f2)) {
                    handler.invoke(SwipeDirection.fromCode(f > 0.0f ? 1 : 2));
                    return true;
                }
            } else if (i == 2 && Math.abs(f2) > Math.abs(f)) {
                handler.invoke(SwipeDirection.fromCode(f2 > 0.0f ? 1 : 2));
                return true;
            }
        }
        return true;
    }

    public SwipeGestureListener(SwipeState state) {
        this.host = state;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
