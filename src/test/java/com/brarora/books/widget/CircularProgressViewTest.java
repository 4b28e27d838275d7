/*
 * Checks how CircularProgressView draws itself. A helper lays the view out inside a fixed 400 by
 * 400 root. The test then sets stroke width, colours and progress, and draws onto a Canvas
 * subclass that records each drawArc call instead of painting. The assertions read the recorded
 * calls in order: first the full background ring, then the progress arc.
 */
package com.brarora.books.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircularProgressViewTest {

    /** Records each arc drawn: bounds, start, sweep, colour. */
    private static final class ArcCanvas extends Canvas {
        /**
         * Each entry holds five values in a fixed order: oval copy, start angle, sweep angle,
         * paint colour and stroke width. The test reads them back by index, so this order must not
         * change.
         */
        final List<Object[]> arcs = new ArrayList<>();

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // Copying the oval keeps each entry's bounds as they were at the call, even if the
            // caller changes the same RectF afterwards.
            arcs.add(new Object[]{new RectF(oval), startAngle, sweepAngle, paint.getColor(), paint.getStrokeWidth()});
        }
    }

    /**
     * Exact 400 by 400 specs on the root let the child take the width and height from its
     * FrameLayout params, and draw() depends on those sizes.
     */
    private CircularProgressView laidOut(int width, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircularProgressView view = new CircularProgressView(activity, Robolectric.buildAttributeSet().build());
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        return view;
    }

    @Test
    public void drawsTheRingThenTheProgressArcFromTwelveOClock() {
        // A view wider than high keeps the circle in its smaller side.
        CircularProgressView view = laidOut(160, 100);
        view.setProgressWidth$app_productionRelease(8F);
        view.setProgressBackgroundColor$app_productionRelease(0xFFCCCCCC);
        view.setProgressColor$app_productionRelease(0xFF00AA00);
        view.setProgress$app_productionRelease(25F);

        ArcCanvas canvas = new ArcCanvas();
        view.draw(canvas);

        assertEquals(2, canvas.arcs.size());
        Object[] ring = canvas.arcs.get(0);
        Object[] progress = canvas.arcs.get(1);
        // In a 160 by 100 view the smaller side is 100. The bounds sit 8 in from each edge of that
        // square, the same as the stroke width, so they run from 8 to 92.
        assertEquals(new RectF(8, 8, 92, 92), ring[0]);
        // Canvas angles start at three o'clock and run clockwise, so -90 is twelve o'clock and a
        // sweep of 360 is the whole ring.
        assertEquals(-90F, (float) ring[1], 0F);
        assertEquals(360F, (float) ring[2], 0F);
        assertEquals(0xFFCCCCCC, (int) ring[3]);
        // 25 of 100 is a quarter turn, drawn in the progress colour over the same bounds.
        assertEquals(new RectF(8, 8, 92, 92), progress[0]);
        // 25 × 360 / 100 = 90 degrees of sweep.
        assertEquals(90F, (float) progress[2], 0F);
        assertEquals(0xFF00AA00, (int) progress[3]);
        // The progress arc uses the stroke width set above.
        assertEquals(8F, (float) progress[4], 0F);
    }
}
