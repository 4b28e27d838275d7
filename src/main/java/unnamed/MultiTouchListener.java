/*
 * One touch listener class serves three behaviours, chosen by the kind byte given at construction,
 * with target cast to the type that kind needs. Kind 0 consumes outside-touch events that land
 * inside a popup's content bounds. Kind 1 tracks taps repeated within 300 ms for a tap handler.
 * Any other kind stops the parent from intercepting drags on a scrollable EditText.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

public final class MultiTouchListener implements View.OnTouchListener {
    /**
     * Must match kind: a PopupController for 0, a TapHandler for 1, an EditText otherwise; a
     * mismatch throws ClassCastException in onTouch.
     */
    public final Object target;
    public final byte kind;

    public MultiTouchListener(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                final EditText t = (EditText)target;
                final boolean canScroll;
                // The field counts as scrollable if its text can move either up or down.
                if (t.canScrollVertically(-1) || t.canScrollVertically(1)) {
                    canScroll = true;
                }
                else {
                    canScroll = false;
                }
                final int actionMasked = event.getActionMasked();
                // ACTION_UP or ACTION_CANCEL
                boolean released = true;
                if (actionMasked != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                    released = false;
                }
                final ViewParent parent = ((View)t).getParent();
                if (parent != null) {
                    // While a finger is down on a scrollable field the parent may not intercept,
                    // and on up or cancel interception is allowed again; a field that cannot
                    // scroll never blocks its parent. Returning false lets the EditText still
                    // handle the event.
                    parent.requestDisallowInterceptTouchEvent(canScroll && !released);
                }
                return false;
            }
            case 1: {
                final TapHandler tapHandler = (TapHandler)target;
                // ACTION_UP
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    final long elapsed = SystemClock.uptimeMillis() - tapHandler.lastTapTime;
                    // A gap of 300 ms or less keeps repeatedTap true. For example, with the last
                    // tap at 1000 and this one at 1250 the gap is 250 and the flag stays true, but
                    // at 1400 the gap is 400 and it is cleared before onTap. A negative gap is
                    // treated like a long one.
                    if (elapsed < 0L || elapsed > 300L) {
                        tapHandler.repeatedTap = false;
                    }
                    tapHandler.onTap();
                    // Set after onTap, so the next tap in the window sees this one as its
                    // predecessor; lastTapTime is read after onTap and so excludes its run time.
                    tapHandler.repeatedTap = true;
                    tapHandler.lastTapTime = SystemClock.uptimeMillis();
                }
                return false;
            }
            case 0: {
                final PopupController popup = (PopupController)target;
                // ACTION_OUTSIDE
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    final View contentView = popup.contentView;
                    final float rawX = event.getRawX();
                    final float rawY = event.getRawY();
                    final int[] location = new int[2];
                    contentView.getLocationOnScreen(location);
                    final int left = location[0];
                    // The raw screen point is tested against the content view's on-screen
                    // rectangle with inclusive edges. For a view at (100,200) sized 50x40, x must
                    // be in 100..150 and y in 200..240. Only then is the outside-touch consumed.
                    if (rawX >= left && rawY >= location[1] && rawX <= left + contentView.getWidth()) {
                        final int top = location[1];
                        if (rawY <= top + contentView.getHeight()) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }
}
