/*
 * Drives a RecyclerView's fling and smooth scroll one animation frame at a time. fling and
 * smoothScrollBy zero the last positions, set scroll state 2, start the OverScroller at origin 0,0
 * and call postRunnable. Each run reads the scroller's new position and turns the change into a
 * step. The step passes through nested scrolling, the actual scroll, the smooth scroller and the
 * edge effects. The frame then either reposts itself or sets scroll state 0.
 * eatRunOnAnimationRequest and reSchedulePostAnimation let postRunnable calls made during run turn
 * into one repost at its end.
 */
package unnamed;

import android.os.Build;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    public final RecyclerView recyclerView;
    /**
     * Records the interpolator the current scroller was built with. An OverScroller takes its
     * interpolator only at construction, so a new scroller is made just when this changes.
     */
    public Interpolator interpolator;
    public OverScroller scroller;
    /**
     * Scroller positions at the previous frame. Each frame moves by the difference, and both start
     * at 0 because every scroll starts at 0,0.
     */
    public int lastX;
    public int lastY;
    /**
     * True while run is executing. During that time postRunnable only sets reSchedulePostAnimation
     * instead of posting.
     */
    public boolean eatRunOnAnimationRequest;
    public boolean reSchedulePostAnimation;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        OverScrollInterpolator overScrollInterpolator = RecyclerView.g1;
        this.interpolator = overScrollInterpolator;
        this.eatRunOnAnimationRequest = false;
        this.reSchedulePostAnimation = false;
        this.scroller = new OverScroller(recyclerView.getContext(), overScrollInterpolator);
    }

    public final void fling(int initialVelocityX, int initialVelocityY) {
        recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        Interpolator interpolator = this.interpolator;
        OverScrollInterpolator overScrollInterpolator = RecyclerView.g1;
        if (interpolator != overScrollInterpolator) {
            this.interpolator = overScrollInterpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), overScrollInterpolator);
        }
        // Bounds of Integer.MIN_VALUE to Integer.MAX_VALUE let the fling travel as far as its
        // velocity carries it.
        this.scroller.fling(0, 0, initialVelocityX, initialVelocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postRunnable();
    }

    public final void postRunnable() {
        // Inside run, the post is deferred. run posts once at its end if this flag was raised.
        if (eatRunOnAnimationRequest) {
            reSchedulePostAnimation = true;
            return;
        }
        // removeCallbacks runs first, so at most one copy of this runnable is ever queued.
        recyclerView.removeCallbacks(this);
        WeakHashMap weakHashMap = ViewCompatHolder.viewMap;
        recyclerView.postOnAnimation(this);
    }

    public final void smoothScrollBy(int dx, int dy, int duration, BaseInterpolator interpolator) {
        Interpolator interpolator2 = interpolator;
        // Integer.MIN_VALUE means no duration was given. For example, dx 540, dy 100 on a
        // 1080-wide view is horizontal: (540 / 1080 + 1) * 300 = 450 ms. A move of six widths
        // would give 2100 ms and is capped at 2000.
        if (duration == Integer.MIN_VALUE) {
            int abs = Math.abs(dx);
            int abs2 = Math.abs(dy);
            boolean horizontal = abs > abs2;
            // Duration grows with the distance relative to the view size, capped at 2 seconds.
            duration = Math.min((int) (((float) (horizontal ? abs : abs2)
                    / (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) + 1.0f) * 300.0f), 2000);
        }
        int i = duration;
        // A null interpolator falls back to the shared RecyclerView.g1 default.
        if (interpolator == null) {
            interpolator2 = RecyclerView.g1;
        }
        if (this.interpolator != interpolator2) {
            this.interpolator = interpolator2;
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator2);
        }
        this.lastY = 0;
        this.lastX = 0;
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, dx, dy, i);
        postRunnable();
    }

    @Override
    public final void run() {
        int consumedX;
        int consumedY;
        RecyclerView recyclerView = this.recyclerView;
        int[] consumed = recyclerView.Q0;
        // When K is null, the frame stops the scroller and removes any queued copy of itself,
        // leaving the scroll state untouched.
        if (recyclerView.K == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        this.reSchedulePostAnimation = false;
        // Set before any scroll work, so any postRunnable call triggered during this frame only
        // raises reSchedulePostAnimation.
        this.eatRunOnAnimationRequest = true;
        recyclerView.o();
        OverScroller overScroller = this.scroller;
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // The step is the scroller's movement since the last frame. For example, currX 120
            // after lastX 90 gives dx 30.
            int dx = currX - this.lastX;
            int dy = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            RecyclerView recyclerView2 = this.recyclerView;
            int n = RecyclerView.n(dx, recyclerView2.i0, recyclerView2.k0, recyclerView2.getWidth());
            RecyclerView recyclerView3 = this.recyclerView;
            int n2 = RecyclerView.n(dy, recyclerView3.j0, recyclerView3.l0, recyclerView3.getHeight());
            // consumed, nestedPair, scrollPair and dispatchPair are all the same Q0 array. It is
            // zeroed before each call, and consumed always reads what the latest call wrote.
            int[] nestedPair = this.recyclerView.Q0;
            nestedPair[0] = 0;
            nestedPair[1] = 0;
            // Only when u returns true is the amount it recorded in the shared array taken off the
            // step.
            if (recyclerView.u(n, n2, 1, nestedPair, null)) {
                n -= consumed[0];
                n2 -= consumed[1];
            }
            // Overscroll mode 2 is View.OVER_SCROLL_NEVER. In that mode, m is skipped here and the
            // edge absorption below is skipped too.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.m(n, n2);
            }
            if (recyclerView.J != null) {
                int[] scrollPair = recyclerView.Q0;
                scrollPair[0] = 0;
                scrollPair[1] = 0;
                // h0 writes how far it actually scrolled. That amount is taken off the step, and
                // the rest stays in n and n2 as leftover.
                recyclerView.h0(n, n2, scrollPair);
                int stepX = scrollPair[0];
                int stepY = scrollPair[1];
                n -= stepX;
                n2 -= stepY;
                ScrollState smoothScroller = this.recyclerView.K.e;
                if (smoothScroller != null && !smoothScroller.finished && smoothScroller.enabled) {
                    int itemCount = this.recyclerView.E0.b();
                    // With no items, the smooth scroller is finished. If pendingCount has reached
                    // the item count, it is clamped to the last index first: 10 items and
                    // pendingCount 12 become 9.
                    if (itemCount == 0) {
                        smoothScroller.finish();
                    } else if (smoothScroller.pendingCount >= itemCount) {
                        smoothScroller.pendingCount = itemCount - 1;
                        smoothScroller.onScrolled(stepX, stepY);
                    } else {
                        smoothScroller.onScrolled(stepX, stepY);
                    }
                }
                consumedX = stepX;
                consumedY = stepY;
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!this.recyclerView.M.isEmpty()) {
                this.recyclerView.invalidate();
            }
            int[] dispatchPair = this.recyclerView.Q0;
            dispatchPair[0] = 0;
            dispatchPair[1] = 0;
            // v receives the scrolled and leftover amounts. What it writes to the shared array is
            // then taken off the leftover to give unconsumedX and unconsumedY.
            recyclerView.v(consumedX, consumedY, n, n2, null, 1, dispatchPair);
            int unconsumedX = n - consumed[0];
            int unconsumedY = n2 - consumed[1];
            // w runs only when this frame actually moved the content.
            if (!(consumedX == 0 && consumedY == 0)) {
                recyclerView.w(consumedX, consumedY);
            }
            if (!RecyclerView.c(recyclerView)) {
                recyclerView.invalidate();
            }
            boolean finishedX = overScroller.getCurrX() == overScroller.getFinalX();
            boolean finishedY = overScroller.getCurrY() == overScroller.getFinalY();
            // The scroll is done when the scroller has finished, or when each axis has either
            // reached its final position or kept leftover distance that could not be applied.
            boolean doneScrolling = overScroller.isFinished()
                    || ((finishedX || unconsumedX != 0) && (finishedY || unconsumedY != 0));
            ScrollState smoothScroller2 = recyclerView.K.e;
            // If a finished smooth scroller is attached, the frame goes to the repost branch even
            // when the scroll is done.
            if ((smoothScroller2 == null || !smoothScroller2.finished) && doneScrolling) {
                if (recyclerView.getOverScrollMode() != 2) {
                    // The sign of the leftover on each axis gives the direction of the current
                    // speed. For example, unconsumedX -15 at speed 800 gives velocityX -800, which
                    // is passed as 800 to i0.onAbsorb.
                    int currVelocity = (int) overScroller.getCurrVelocity();
                    int velocityX = 0;
                    if (unconsumedX < 0) {
                        velocityX = -currVelocity;
                    } else if (unconsumedX > 0) {
                        velocityX = currVelocity;
                    }
                    int velocityY = 0;
                    if (unconsumedY < 0) {
                        velocityY = -currVelocity;
                    } else if (unconsumedY > 0) {
                        velocityY = currVelocity;
                    }
                    // On each side, onAbsorb runs only when that side's effect reports isFinished,
                    // so an effect that is still running is not restarted.
                    if (velocityX < 0) {
                        recyclerView.y();
                        if (recyclerView.i0.isFinished()) {
                            recyclerView.i0.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.z();
                        if (recyclerView.k0.isFinished()) {
                            recyclerView.k0.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.A();
                        if (recyclerView.j0.isFinished()) {
                            recyclerView.j0.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.x();
                        if (recyclerView.l0.isFinished()) {
                            recyclerView.l0.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When e1 is set, the D0 queue is reset: its items are filled with -1 and its
                // count drops to 0.
                if (RecyclerView.e1) {
                    PrefetchQueue childCounts = recyclerView.D0;
                    int[] prefetchItems = childCounts.items;
                    if (prefetchItems != null) {
                        Arrays.fill(prefetchItems, -1);
                    }
                    childCounts.count = 0;
                }
            } else {
                // The scroll is not done, so the next frame is queued and C0, if set, is told this
                // frame's scrolled amounts.
                postRunnable();
                ScrollListener3 scrollListener3 = recyclerView.C0;
                if (scrollListener3 != null) {
                    scrollListener3.onScrolled(recyclerView, consumedX, consumedY);
                }
            }
            // From API 35 on, OverscrollEffect.apply receives the absolute current velocity every
            // frame.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                OverscrollEffect.apply(recyclerView, Math.abs(overScroller.getCurrVelocity()));
            }
        }
        // A finished smooth scroller gets onScrolled(0, 0) even on a frame where the scroller
        // produced no new offset.
        ScrollState smoothScroller3 = this.recyclerView.K.e;
        if (smoothScroller3 != null && smoothScroller3.finished) {
            smoothScroller3.onScrolled(0, 0);
        }
        // The flag is cleared before reSchedulePostAnimation is read. If any postRunnable came
        // during this frame, the runnable is posted once and the scroll state is left as it is.
        this.eatRunOnAnimationRequest = false;
        if (this.reSchedulePostAnimation) {
            this.recyclerView.removeCallbacks(this);
            WeakHashMap weakHashMap = ViewCompatHolder.viewMap;
            this.recyclerView.postOnAnimation(this);
            return;
        }
        // Only when no further frame was requested does the state return to 0, followed by p0(1).
        this.recyclerView.setScrollState(0);
        this.recyclerView.p0(1);
    }
}
