/*
 * Checks the values a pulsing layout derives once one child is added and the layout is measured
 * and laid out at 300 by 300 px. One test passes spread and duration attributes, the other passes
 * none. Each compares the per-axis scale deltas with what the child's 100 by 50 size gives. The
 * first also checks that the pulse draws its own copy of the child's background.
 */
package platform.widget.pulsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.miretra.books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PulsingBackgroundLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Adds the child at a fixed 100 by 50, makes the layout the activity's content and measures
     * and lays it out by hand, so the deltas are computed from a known child size.
     */
    private PulsingBackgroundLayout laidOut(PulsingBackgroundLayout layout, View child) {
        layout.addView(child, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(layout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 300);
        return layout;
    }

    @Test
    public void pulseGrowsTheChildBackgroundByTheSpread() {
        PulsingBackgroundLayout layout = new PulsingBackgroundLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.pulseSpreadX, "10px")
                .addAttribute(R.attr.pulseSpreadY, "5px")
                .addAttribute(R.attr.pulseDuration, "600")
                .build());
        View child = new View(activity);
        child.setBackground(new ColorDrawable(Color.RED));
        laidOut(layout, child);

        // The duration attribute is read as the plain number 600.
        assertEquals(600, layout.pulseDuration);
        // 100 wide plus 10 each side is 1.2 times as wide; 50 high plus 5 each side is 1.2 too.
        assertEquals(0.2F, layout.scaleXDelta, 0.0001F);
        assertEquals(0.2F, layout.scaleYDelta, 0.0001F);
        // The pulse draws a copy, so the child's own background keeps its alpha.
        assertNotSame(child.getBackground(), layout.childBackground);
        // Setting the copy's alpha to 0 must leave the child's own background at full alpha, 255.
        layout.childBackground.setAlpha(0);
        assertEquals(255, child.getBackground().getAlpha());
    }

    @Test
    public void withoutSpreadBothSidesGrowByTheSamePixels() {
        PulsingBackgroundLayout layout = laidOut(new PulsingBackgroundLayout(activity), new View(activity));
        // The scale falls back to 1.5: 25 px on each axis of a 100x50 child.
        assertEquals(0.25F, layout.scaleXDelta, 0.0001F);
        // 25 px of growth is 25 of 100, or 0.25, on X and 25 of 50, or 0.5, on Y.
        assertEquals(0.5F, layout.scaleYDelta, 0.0001F);
    }
}
