/*
 * Filters which drags NestedScrollView may intercept, going by the drag's dominant axis and by
 * whether the view can still move either way along that axis. Content that fits on an axis
 * therefore does not take drags along it. startNestedScroll and stopNestedScroll keep
 * nestedScrolling up to date, and a touch-down during a nested scroll goes to super as an up
 * event.
 */
package platform.widget.scroll_view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class OrientationAwareNestedScrollView extends NestedScrollView {
    public OrientationAwareNestedScrollView(final Context context) {
        this(context, null);
    }

    public OrientationAwareNestedScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set as a nested scroll starts and cleared when the no-argument stopNestedScroll runs.
     */
    public boolean nestedScrolling;
    public final PointF downPoint = new PointF(0, 0);

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent rawEvent) {
        boolean passToSuper = true;

        switch (rawEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downPoint.set(rawEvent.getX(), rawEvent.getY());
                if (nestedScrolling) {
                    // A copy is changed to ACTION_UP so the caller's event is left as it was; the
                    // copy is recycled once super has seen it.
                    final MotionEvent event = MotionEvent.obtain(rawEvent);
                    event.setAction(MotionEvent.ACTION_UP);
                    final boolean intercepted = super.onInterceptTouchEvent(event);
                    event.recycle();
                    return intercepted;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float dX = Math.abs(rawEvent.getX() - downPoint.x);
                final float dY = Math.abs(rawEvent.getY() - downPoint.y);
                if (dY > dX) {
                    // Checks both directions, so a drag still counts at either end of the content;
                    // only when the content cannot move at all on this axis is the drag declined.
                    passToSuper = canScrollVertically(-1) || canScrollVertically(1);
                } else {
                    passToSuper = canScrollHorizontally(-1) || canScrollHorizontally(1);
                }
                break;
            }
        }

        return passToSuper && super.onInterceptTouchEvent(rawEvent);
    }

    @Override
    public final boolean startNestedScroll(final int axes) {
        nestedScrolling = true;
        return super.startNestedScroll(axes);
    }

    @Override
    public final void stopNestedScroll() {
        stopNestedScroll(0);
        // The flag is cleared only after the typed stop has run.
        nestedScrolling = false;
    }
}
