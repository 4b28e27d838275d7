/*
 * Behaves as a ViewPager, except that its two touch handlers catch IllegalArgumentException from
 * the base class instead of letting it propagate.
 */
package feature.book_reader.text.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class StableViewPager extends ViewPager {
    public StableViewPager(Context context) {
        this(context, null);
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so children keep receiving this
            // gesture.
            return false;
        }
    }

    @Override // androidx.viewpager.widget.ViewPager, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed by this view.
            return false;
        }
    }

    public StableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
