/*
 * Tests two layout widgets with Robolectric. FixedViewPager must size itself to its tallest page,
 * and NonFocusingScrollView must not scroll when a child far down takes focus. Each test builds
 * its view tree by hand in a started Activity, measures it with explicit specs, then asserts on
 * measured size or scroll offset.
 */
package com.brarora.books.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollAndPagerTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets its own Activity and
     * shares no views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pagerTakesTheHeightOfItsTallestPage() {
        FixedViewPager pager = new FixedViewPager(activity, Robolectric.buildAttributeSet().build());
        // The tallest page, 90, is the height the pager is expected to take.
        int[] heights = {40, 90, 60};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return heights.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                // A plain View under WRAP_CONTENT measures to its minimum height, so each page
                // reports exactly its entry in heights.
                page.setMinimumHeight(heights[position]);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // With the current page at 0, a limit of 2 brings in pages 1 and 2 as well, so all three
        // are added and measured. The default limit of 1 would leave page 2 out and the expected
        // 90 would be missed.
        pager.setOffscreenPageLimit(2);
        activity.setContentView(pager);

        // The first pass adds the pages (ViewPager populates while measuring); the next sizes to them.
        for (int pass = 0; pass < 2; pass++) {
            // AT_MOST 1000 leaves the pager free to choose its height. An EXACTLY height spec
            // would force it instead.
            pager.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        }

        // Three children confirm every page was instantiated before the height is checked.
        assertEquals(3, pager.getChildCount());
        assertEquals(90, pager.getMeasuredHeight());
    }

    @Test
    public void focusingAFieldBelowTheFoldDoesNotScroll() {
        NonFocusingScrollView scroll = new NonFocusingScrollView(activity, Robolectric.buildAttributeSet().build());
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        View spacer = new View(activity);
        // The 2000 pixel spacer puts the field far below the 500 pixel viewport, where a normal
        // ScrollView would scroll to reveal it.
        column.addView(spacer, new LinearLayout.LayoutParams(100, 2000));
        EditText field = new EditText(activity);
        column.addView(field, new LinearLayout.LayoutParams(100, 100));
        scroll.addView(column);
        FrameLayout root = new FrameLayout(activity);
        root.addView(scroll, new FrameLayout.LayoutParams(200, 500));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 200, 500);

        field.requestFocus();
        // requestChildFocus is the ScrollView hook that brings a focused child into view. Calling
        // it directly exercises that path.
        scroll.requestChildFocus(column, field);

        // The offset stays at 0 after focus reaches the field.
        assertEquals(0, scroll.getScrollY());
    }
}
