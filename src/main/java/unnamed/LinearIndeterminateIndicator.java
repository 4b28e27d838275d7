/*
 * Drives an indeterminate linear progress indicator with two ObjectAnimators that animate the same
 * fraction property on this object. The head animator loops forever from 0 to 1, and the tail
 * animator runs once from the current fraction up to 1. createAnimators builds both lazily, with
 * durations scaled by the spec. startAnimator creates the animators, resets every segment to the
 * first indicator color and starts the head loop. startTailAnimator cancels the head and plays out
 * the rest of the cycle. An end callback can be registered and cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.miretra.books.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class LinearIndeterminateIndicator extends IndeterminateAnimator {
    /**
     * This property handle is what both animators drive, so their values land in
     * animationFraction.
     */
    public static final FloatFieldProperty ANIMATION_FRACTION;
    public static final int[] HEAD_AND_TAIL_DELAY_TIME_PER_SEGMENT_MS;
    public static final int[] HEAD_AND_TAIL_OFFSET_PER_SEGMENT_MS;
    public boolean animating;
    public float animationFraction;
    public ObjectAnimator headAnimator;
    public final Interpolator[] interpolators;
    public int indicatorIndex = 0;
    public AnimationEndCallback endCallback = null;
    public final LinearIndicatorSpec spec;
    public ObjectAnimator tailAnimator;

    static {
        HEAD_AND_TAIL_DELAY_TIME_PER_SEGMENT_MS = new int[]{533, 567, 850, 750};
        HEAD_AND_TAIL_OFFSET_PER_SEGMENT_MS = new int[]{1267, 1000, 333, 0};
        ANIMATION_FRACTION = new FloatFieldProperty(Float.class, "animationFraction", (byte) 3);
    }

    public LinearIndeterminateIndicator(Context context, LinearIndicatorSpec spec) {
        super(2);
        this.spec = spec;
        // Four interpolators are loaded, a head and a tail for each of two lines. A null load
        // result is rejected by checkNotNull with a parse error message, so construction fails.
        Interpolator interpolator = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator);
        Checks.checkNotNull(interpolator, "Failed to parse interpolator, no start tag found");
        Interpolator timeInterpolator = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator);
        Checks.checkNotNull(timeInterpolator, "Failed to parse interpolator, no start tag found");
        Interpolator interpolator2 = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator);
        Checks.checkNotNull(interpolator2, "Failed to parse interpolator, no start tag found");
        Interpolator timeInterpolator2 = AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator);
        Checks.checkNotNull(timeInterpolator2, "Failed to parse interpolator, no start tag found");
        this.interpolators = new Interpolator[]{interpolator, timeInterpolator, interpolator2, timeInterpolator2};
    }

    // Durations are a 1800 ms cycle scaled by the spec.
    public final void createAnimators() {
        IndicatorSpec indicatorSpec = this.spec;
        // Creation is lazy, so repeated calls keep the existing animators and do not add extra
        // listeners.
        if (this.headAnimator == null) {
            this.headAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
            this.headAnimator.setDuration((long) (indicatorSpec.durationScale * 1800.0F));
            // A null interpolator makes ObjectAnimator advance the fraction linearly.
            this.headAnimator.setInterpolator(null);
            // Repeats without end, so the head animator stops only when cancelled.
            this.headAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.headAnimator.addListener(new AnimatorEndListener(this, (byte) 0));
        }
        if (this.tailAnimator == null) {
            // Only the end value is given here. startTailAnimator sets both start and end before
            // each run.
            this.tailAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{1.0F});
            this.tailAnimator.setDuration((long) (indicatorSpec.durationScale * 1800.0F));
            this.tailAnimator.setInterpolator(null);
            this.tailAnimator.addListener(new AnimatorEndListener(this, (byte) 1));
        }
    }

    public final void resetSegments() {
        this.indicatorIndex = 0;
        // Every segment reverts to the first spec color and indicatorIndex returns to 0, so a
        // restart begins from the initial color.
        Iterator iterator = ((ArrayList) this.segments).iterator();
        while (iterator.hasNext()) {
            ((IndicatorSegment) iterator.next()).color = this.spec.indicatorColors[0];
        }
    }

    @Override
    public final void cancelAnimator() {
        // Only the head animator is cancelled. A running tail animator keeps going.
        Animator headAnimator = this.headAnimator;
        if (headAnimator != null) {
            headAnimator.cancel();
        }
    }

    @Override
    public final void invalidateSpecValues() {
        // Creating first ensures both animators exist, so a spec change before the first start
        // cannot touch a null animator.
        this.createAnimators();
        ObjectAnimator headAnimator = this.headAnimator;
        IndicatorSpec indicatorSpec = this.spec;
        headAnimator.setDuration((long) (indicatorSpec.durationScale * 1800.0F));
        this.tailAnimator.setDuration((long) (indicatorSpec.durationScale * 1800.0F));
        // Segment colors are reset so they follow the current spec's colors.
        this.resetSegments();
    }

    @Override
    public final void registerAnimationCallback(IndicatorAnimationCallback callback) {
        this.endCallback = callback;
    }

    @Override
    public final void startTailAnimator() {
        Animator tailAnimator = this.tailAnimator;
        // Does nothing if the tail animator was never created or is already running, so repeated
        // calls do not restart it.
        if (tailAnimator != null && !tailAnimator.isRunning()) {
            this.cancelAnimator();
            // When the drawable is hidden the head is still cancelled, but no tail runs.
            if (((ProgressDrawable) this.drawable).isVisible()) {
                this.tailAnimator.setFloatValues(this.animationFraction, 1.0F);
                // The duration covers only what is left of the cycle. For example, at fraction
                // 0.25 it is 0.75 × 1800 = 1350 ms.
                this.tailAnimator.setDuration((long) ((1.0F - this.animationFraction) * 1800.0F));
                this.tailAnimator.start();
            }
        }
    }

    @Override
    public final void startAnimator() {
        // The animators are created before the reset and start, since headAnimator is null on the
        // first call.
        this.createAnimators();
        this.resetSegments();
        this.headAnimator.start();
    }

    @Override
    public final void unregisterAnimationCallback() {
        this.endCallback = null;
    }
}
