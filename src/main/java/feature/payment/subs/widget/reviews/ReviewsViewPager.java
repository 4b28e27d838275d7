/*
 * Extends the AndroidX ViewPager so that it posts an AutoScrollTask after a delay, sizes itself to
 * its tallest page and replaces its scroller. Window visibility, an ongoing touch and a lock flag
 * together decide auto-scroll. Window callbacks and touch events update their flag and then call
 * updateAutoScroll, which posts or removes the task and records the result in isAutoScrolling. The
 * task is posted once when scrolling becomes allowed and removed once when it stops.
 */
package feature.payment.subs.widget.reviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import unnamed.AutoScrollTask;
import unnamed.ReviewsPageListener;
import unnamed.ScrollerWithInterpolator;
import unnamed.aw9;

public final class ReviewsViewPager extends ViewPager {

   /**
    * The delay in milliseconds that postDelayed waits before AutoScrollTask runs.
    */
   public final short autoScrollDelay = 5000;

   public boolean isWindowVisible;
   public boolean isTouched;
   public boolean isScrollLocked;
   /**
    * Records whether the task is posted; updateAutoScroll compares against it, so a state that
    * does not change never posts a second copy.
    */
   public boolean isAutoScrolling;

   public final AutoScrollTask autoScrollRunnable;

   public ReviewsViewPager(Context context) {
      this(context, null);
   }

   public ReviewsViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);

      // Replace the pager's scroller with one built on the pager's own interpolator
      try {
         // Field w receives the replacement scroller, and static field B0 supplies the
         // interpolator; if either lookup or access throws, the stack trace is printed and the
         // pager keeps its existing scroller.
         Field jField = ViewPager.class.getDeclaredField("w");
         jField.setAccessible(true);
         Field interpolatorField =
               ViewPager.class.getDeclaredField("B0");
         interpolatorField.setAccessible(true);

         Interpolator pagerInterpolator = null;
         // get(null) reads B0 as a static field; a value that is not an Interpolator leaves
         // pagerInterpolator null for the scroller.
         Object obj = interpolatorField.get(null);
         if (obj instanceof Interpolator) {
            pagerInterpolator = (Interpolator) obj;
         }

         Context viewpagerContext = getContext();
         ScrollerWithInterpolator scroller =
               new ScrollerWithInterpolator(viewpagerContext,
                     pagerInterpolator);
         jField.set(this, scroller);
      } catch (Exception e) {
         e.printStackTrace();
      }

      b(new ReviewsPageListener(this));

      autoScrollRunnable = new AutoScrollTask(this, (byte) 26);
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // isWindowVisible is not set here, so auto-scroll starts only once onWindowVisibilityChanged
      // reports VISIBLE.
      updateAutoScroll();
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Clearing visibility before the update removes any posted task when the view is detached.
      isWindowVisible = false;
      updateAutoScroll();
   }

   @Override
   public void setAdapter(aw9 adapter) {
      // Without an adapter the limit is 1000; otherwise it is adapter.c(). It is set before
      // super.setAdapter, so the limit is already in place when the adapter is attached.
      setOffscreenPageLimit(adapter != null ? adapter.c() : 1000);
      super.setAdapter(adapter);
   }

   @Override
   public void onWindowVisibilityChanged(int visibility) {
      super.onWindowVisibilityChanged(visibility);

      isWindowVisible = visibility == VISIBLE;
      updateAutoScroll();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // A finger down pauses auto-scroll; up or cancel resumes it only if the other conditions
      // still allow it.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         isTouched = true;
         updateAutoScroll();
      } else if (event.getAction() == MotionEvent.ACTION_UP
            || event.getAction() == MotionEvent.ACTION_CANCEL) {
         isTouched = false;
         updateAutoScroll();
      }

      // Runs for every event and asks the parent not to intercept the gesture, so an enclosing
      // scroll container does not take over this pager's swipes.
      getParent().requestDisallowInterceptTouchEvent(true);
      return super.onTouchEvent(event);
   }

   // Sizes the pager to the height of its tallest child
   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      if (isInEditMode()) return;
      // Despite its name, this holds the height in pixels of the tallest measured child; for
      // example, pages of 180 and 240 px give 240.
      int resultHeightSpec = 0;

      int count = getChildCount();
      for (int i = 0; i < count; i++) {
         View view = getChildAt(i);
         view.measure(widthMeasureSpec,
               MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
         int height = view.getMeasuredHeight();
         if (height > resultHeightSpec) {
            resultHeightSpec = height;
         }
      }

      // If there are no children, or every child measures 0, the result of the first
      // super.onMeasure stands.
      if (resultHeightSpec != 0) {
         int measureSpec =
               MeasureSpec.makeMeasureSpec(resultHeightSpec, MeasureSpec.EXACTLY);
         super.onMeasure(widthMeasureSpec, measureSpec);
      }
   }

   public void updateAutoScroll() {
      // Auto-scroll is allowed only while the window is visible, untouched and unlocked; for
      // example, a visible but touched pager gives false, so a posted task is removed.
      boolean shouldScroll = isWindowVisible && !isTouched && !isScrollLocked;
      if (shouldScroll != isAutoScrolling) {
         if (shouldScroll) {
            postDelayed(autoScrollRunnable, autoScrollDelay);
         } else {
            removeCallbacks(autoScrollRunnable);
         }

         isAutoScrolling = shouldScroll;
      }
   }

}
