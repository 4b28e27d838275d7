/*
 * Cross-fades the host fragment's wrapper view background between neighbouring colors from the
 * presenter's color list while a pager scrolls. c turns the scroll offset into a blend fraction
 * and applies an ArgbEvaluator result. b forwards each selected position to the host's stepper and
 * to the presenter. The direction flag that c computes is cached for the rest of the gesture until
 * a receives state 0 and clears it.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.view.View;

import java.util.List;

public final class ArgbPageListener implements y6f {

    public final DailyInsightsFragment host;

    /**
     * Whether the position first reported in the current gesture equals the current page; null
     * means it has not been worked out yet for this gesture.
     */
    public Boolean cachedIsTarget;

    public ArgbPageListener(DailyInsightsFragment host) {
        this.host = host;
    }

    @Override
    public void a(int state) {
        if (state == 0) {
            cachedIsTarget = null;
        }
    }

    @Override
    public void b(int position) {
        host.updateStepper(position);
        host.getPresenter().q(position);
    }

    @Override
    public void c(int position, float positionOffset) {
        var currentIndex = cachedIsTarget;
        var host = this.host;
        // Computed once per gesture and then reused, so the blend direction stays fixed even after
        // the pager's current index changes partway through a swipe.
        if (currentIndex == null) {
            currentIndex = position == host.getCurrentPageIndex(host.getPager());
            cachedIsTarget = currentIndex;
        }
        var inverted = currentIndex.booleanValue();
        var colorList = (List) this.host.getPresenter().K.d();
        if (colorList == null) {
            return;
        }
        // The lower of the two pages involved; colors at minIndex and minIndex + 1 are blended, so
        // the list needs an entry past minIndex.
        var minIndex = Math.min(position, host.getCurrentPageIndex(host.getPager()));
        Number progress;
        // Inverted: offset 0.25 gives 1 - 0.5 = 0.5, and any offset of 0.5 or more clamps to 0.
        // Otherwise offset 0.75 gives 2 - 1.5 = 0.5, and any offset of 0.5 or less clamps to 1.
        // Either way the whole fade happens over half of the drag.
        if (inverted) {
            var p = 1.0 - 2.0 * positionOffset;
            if (p < 0.0) {
                p = 0.0;
            }
            progress = p;
        } else if (inverted) {
            MultiKindHandler.throwUnreachable();
            return;
        } else {
            var p = 2.0f - 2.0f * positionOffset;
            if (p > 1.0f) {
                p = 1.0f;
            }
            progress = Float.valueOf(p);
        }
        var argbEvaluator = new ArgbEvaluator();
        // Fraction 0 yields colorList[minIndex + 1] and fraction 1 yields colorList[minIndex].
        var evaluated = argbEvaluator.evaluate(progress.floatValue(), colorList.get(minIndex + 1), colorList.get(minIndex));
        evaluated.getClass();
        var color = ((Integer) evaluated).intValue();
        ((View) host.wrapper.getValue()).setBackgroundColor(color);
    }
}
