/*
 * ViewPager that ignores every touch, so pages change only when code selects them. The constructor
 * puts a PagerScroller, built with this pager, into ViewPager's private scroller field through
 * reflection. scrollsDuration is kept on the pager with a getter and setter.
 */
package platform.widget.view_pager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.PagerScroller;

public class NoScrollViewPager extends ViewPager {
    public int scrollsDuration = 400;

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Both touch hooks return false, so swipes neither start a drag nor consume events, and
        // touches pass on to other views.
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


    public  NoScrollViewPager(final Context context) throws IllegalAccessException, NoSuchFieldException {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) throws IllegalAccessException, NoSuchFieldException {
        super(context, attrs);
        // Replace a private ViewPager field with a custom instance via reflection.
        Field mScroller;
        // The lookup is by field name; if it fails, the declared exceptions leave the constructor
        // and creating the view fails.
        mScroller = ViewPager.class.getDeclaredField("mScroller");
        mScroller.setAccessible(true);
        PagerScroller scroller = new PagerScroller(this);
        mScroller.set(this, scroller);
    }


    public final int getScrollsDuration() {
        return scrollsDuration;
    }

    public final void setScrollsDuration(int scrollsDuration) {
        this.scrollsDuration = scrollsDuration;
    }
}
