/*
 * Builds a FadingEdgeLayout that fades its top and bottom edges, sizes it to 200 by 100 around one
 * child and draws it on a bitmap canvas. It then checks which edges are flagged and the rectangles
 * each fade covers, including one longer than the content.
 */
package project.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.miretra.books.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FadingEdgeLayoutTest {

    @Test
    public void fadesTheChosenEdgesOverTheirLengthsClampedToTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FadingEdgeLayout layout = new FadingEdgeLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fel_edge, "top|bottom")
                .addAttribute(R.attr.fel_size_top, "40px")
                .addAttribute(R.attr.fel_size_bottom, "500px")
                .build());
        // The child fills the layout at the same 200 by 100 that the exact measure specs below
        // give.
        layout.addView(new View(activity), new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(layout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // The fade rectangles are read after layout and draw have both run.
        layout.layout(0, 0, 200, 100);

        assertTrue(layout.fadeTop);
        assertTrue(layout.fadeBottom);
        // Only edges named in fel_edge are flagged; left was not named.
        assertFalse(layout.fadeLeft);
        // Drawing on an ARGB_8888 bitmap of the layout's size runs the draw pass.
        layout.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));

        // The top fade spans the full 200 px width and is 40 px deep from the top.
        assertEquals(new Rect(0, 0, 200, 40), layout.topRect);
        // A bottom fade longer than the content covers all of it.
        assertEquals(new Rect(0, 0, 200, 100), layout.bottomRect);
    }
}
