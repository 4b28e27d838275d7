/*
 * Checks that SquareCardView ignores the height it is offered and measures as a square of its
 * width.
 */
package com.brarora.books.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareCardViewTest {

    // CardView reads its styleable, default style and colours from the packaged library resources.
    @Test
    public void measuresSquareFromTheWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SquareCardView card = new SquareCardView(activity, Robolectric.buildAttributeSet().build());

        // Both specs are EXACTLY, so a plain view would have to take 40 as its height. Only a
        // square-from-width rule gives 120 by 120.
        card.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));

        assertEquals(120, card.getMeasuredWidth());
        assertEquals(120, card.getMeasuredHeight());
    }
}
