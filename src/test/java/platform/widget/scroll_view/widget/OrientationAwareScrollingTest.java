/*
 * Checks that an orientation-aware scroll view and list decide from a drag's direction whether to
 * intercept it. Each check sends a down event to set the start point, then a move event, and reads
 * what onInterceptTouchEvent returns. The scroll view holds content taller than itself, so a
 * vertical drag has something to scroll. The list is horizontal and must not take a mostly
 * vertical drag.
 */
package platform.widget.scroll_view.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.widget.recycler_view.widget.OrientationAwareRecyclerView;

@RunWith(RobolectricTestRunner.class)
public class OrientationAwareScrollingTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds a single-pointer event at the given point, with its down time and event time both set
     * to now and no meta state.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Measures and lays out a root at 200 by 200 px directly, without waiting for a layout pass.
     */
    private static void layOut(ViewGroup root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 200, 200);
    }

    @Test
    public void scrollViewTakesVerticalDragsAndLeavesSidewaysOnesToItsChildren() {
        OrientationAwareNestedScrollView scroll = new OrientationAwareNestedScrollView(activity);
        View content = new View(activity);
        // 1000 px of content in a 200 px scroll view leaves room to scroll vertically.
        content.setMinimumHeight(1000);
        scroll.addView(content, new FrameLayout.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(scroll);
        layOut(scroll);

        scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // From (100, 100) to (180, 110) is 80 across and 10 down, a sideways drag, so the scroll
        // view leaves it to its children.
        assertFalse(scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 180, 110)));

        // A new down resets the start point; moving to (105, 180) is 5 across and 80 down, so the
        // scroll view takes the drag.
        scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        assertTrue(scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 105, 180)));
    }

    @Test
    public void listTakesDragsOnlyAlongItsOwnAxis() {
        OrientationAwareRecyclerView list = new OrientationAwareRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        activity.setContentView(list);
        layOut(list);

        list.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // The same 5 across and 80 down runs against the horizontal list's axis, so it is not
        // intercepted and the list does not mark itself as scrolling.
        assertFalse(list.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 105, 180)));
        assertFalse(list.scrolling);
    }
}
