/*
 * Holds back drawing of a view's tree while a blocker says so, then lets drawing resume once and
 * unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawGate implements ViewTreeObserver.OnPreDrawListener {
    public final KeyHolder holder;
    public final View targetView;

    public PreDrawGate(KeyHolder holder, View targetView) {
        this.holder = holder;
        this.targetView = targetView;
    }

    @Override
    public final boolean onPreDraw() {
        if (((DrawBlocker) this.holder.blocker).isBlocking()) {
            // Returning false cancels this frame's draw, and the check runs again before the next
            // frame.
            return false;
        }
        // Once drawing is allowed, the listener removes itself, so the gate opens only once and
        // never blocks again.
        this.targetView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
