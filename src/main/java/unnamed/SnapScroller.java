/*
 * Smooth scroller for a snap helper: once the target view is found, it asks the helper for the
 * remaining snap distance and turns it into a decelerating scroll action. The mode byte picks the
 * variant. Mode 0 casts the helper to ItemSnapHelper and caps the base scrolling time at 100.
 * Other modes use the base helper and stop if it has no RecyclerView. Speed per pixel is 100
 * divided by the screen density in dpi in every mode.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SnapScroller
        extends SmoothScrollerBase {
    public final BaseSnapHelper holder;
    public final byte mode;

    public SnapScroller(BaseSnapHelper snapHelper, Context context, byte b) {
        super(context);
        this.mode = b;
        this.holder = snapHelper;
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        byte by = this.mode;
        DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
        BaseSnapHelper snapHelper = this.holder;
        switch (by) {
            case 0: {
                ItemSnapHelper itemSnapHelper = (ItemSnapHelper) snapHelper;
                int[] nArray = itemSnapHelper.calculateDistanceToFinalSnap(itemSnapHelper.recyclerView.getLayoutManager(), view);
                int dx = nArray[0];
                int dy = nArray[1];
                // The longer axis sets the duration, so a diagonal snap takes as long as its
                // larger component.
                int dxy = Math.max(Math.abs(dx), Math.abs(dy));
                // The time is divided by 0.3356 and rounded up; for example, a time of 50 gives
                // ceil(148.99) = 149.
                int time2 = (int) Math.ceil(this.calculateTimeForScrolling(dxy) / 0.3356);
                // A time of zero or less means there is nothing left to scroll, so the action is
                // not updated.
                if (time2 <= 0) return;
                action.update(dx, dy, time2, decelerateInterpolator);
                return;
            }
                default: {
                    RecyclerView recyclerView = snapHelper.recyclerView;
                    // Without a RecyclerView there is nothing to measure, so the action is left
                    // unchanged.
                    if (recyclerView == null) return;
                    int[] distances = snapHelper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), view);
                    int dx = distances[0];
                    int dy = distances[1];
                    int dxy = Math.max(Math.abs(dx), Math.abs(dy));
                    int time3 = (int) Math.ceil(this.calculateTimeForScrolling(dxy) / 0.3356);
                    if (time3 <= 0) return;
                    action.update(dx, dy, time3, decelerateInterpolator);
                    return;
                }
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        int densityDpi;
        switch (this.mode) {
            case 0: {
                densityDpi = displayMetrics.densityDpi;
                break;
            }
            default: {
                densityDpi = displayMetrics.densityDpi;
                break;
            }
        }
        // Both branches read the same density; for example, 440 dpi gives about 0.227 per pixel.
        return 100.0f / densityDpi;
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        byte by = this.mode;
        switch (by) {
            case 0: {
                // With this cap of 100, a mode-0 snap lasts at most ceil(100 / 0.3356) = 298 after
                // the division in onTargetFound.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }
        }
        return super.calculateTimeForScrolling(dx);
    }
}
