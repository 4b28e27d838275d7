/*
 * Checks that the no-scroll pager declines touches, and that a scroll runs for the duration set on
 * the pager rather than the one the scroll asks for.
 */
package platform.widget.view_pager.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NoScrollViewPagerTest {

    @Test
    public void pagerIgnoresTouchesAndScrollsForItsOwnDuration() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);

        // Both touch entry points return false for a down event.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));

        // ViewPager keeps its scroller in a private field, read here by reflection to see the
        // duration a scroll actually uses.
        Field field = ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        Scroller scroller = (Scroller) field.get(pager);
        pager.setScrollsDuration(900);
        // The scroll asks for 100 ms, but the 900 set on the pager is the duration it gets.
        scroller.startScroll(0, 0, 300, 0, 100);
        assertEquals(900, scroller.getDuration());
    }
}
