/*
 * Lets a drag through to RecyclerView only when the drag's dominant direction is an axis the
 * layout manager can scroll, so a drag along the other axis is left to enclosing views. Touch-down
 * records downPoint, and later move events measure against it. onScrollStateChanged keeps the
 * scrolling flag that the down case reads.
 */
package platform.widget.recycler_view.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationAwareRecyclerView extends FixedOverScrollRecyclerView {
    public OrientationAwareRecyclerView(final Context context) {
        super(context);
    }

    public OrientationAwareRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True whenever the scroll state is anything other than 0, the idle state.
     */
    public boolean scrolling;
    public final PointF downPoint = new PointF(0, 0);

    @Override
    public final void onScrollStateChanged(final int state) {
        scrolling = state != 0;
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent rawEvent) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Without a layout manager there is no axis to check, so the event goes straight to
        // RecyclerView.
        if (layoutManager == null) return super.onInterceptTouchEvent(rawEvent);

        boolean passToSuper = true;
        switch (rawEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downPoint.set(rawEvent.getX(), rawEvent.getY());
                // A touch that lands while the list is still moving is passed to super as
                // ACTION_UP on a copied event, after stopScroll(), so the list stops rather than starting
                // a new gesture.
                if (scrolling) {
                    final MotionEvent event = MotionEvent.obtain(rawEvent);
                    event.setAction(MotionEvent.ACTION_UP);
                    stopScroll();
                    final boolean intercepted = super.onInterceptTouchEvent(event);
                    event.recycle();
                    return intercepted;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float dX = Math.abs(rawEvent.getX() - downPoint.x);
                final float dY = Math.abs(rawEvent.getY() - downPoint.y);
                // The larger of the two distances decides, and a tie counts as horizontal; a move
                // of 5 px right and 12 px down asks canScrollVertically(), and a horizontal-only
                // list then declines.
                passToSuper = dY > dX ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
                break;
            }
        }

        // When passToSuper is false, RecyclerView never sees the event, so its own drag detection
        // cannot take the gesture.
        return passToSuper && super.onInterceptTouchEvent(rawEvent);
    }
}
