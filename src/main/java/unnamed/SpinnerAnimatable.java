/*
 * Runs a spinner animation with two ObjectAnimators created on first need. One repeats forever
 * over the animationFraction property; the other plays once over completeEndFraction with the up4
 * interpolator. Both durations scale with spec.n. Starting and resetting clear the segment state
 * first, and completing falls back to cancelling the rotation when the host in a is not visible.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class SpinnerAnimatable extends hx3 {
    public static final int[] PHASE_ONE_DELAYS = {0, 1350, 2700, 4050};
    public static final int[] PHASE_TWO_DELAYS = {667, 2017, 3367, 4717};
    public static final int[] PHASE_THREE_DELAYS = {1000, 2350, 3700, 5050};
    public static final sa2 ANIMATION_FRACTION = new sa2(Float.class, "animationFraction", (byte) 7);
    public static final sa2 COMPLETE_END_FRACTION = new sa2(Float.class, "completeEndFraction", (byte) 8);
    public ObjectAnimator completeEndAnimator;
    public float endFraction;
    public lt callback = null;
    public ObjectAnimator rotationAnimator;
    public int segmentIndex = 0;
    public float startFraction;
    public final up4 interpolator = new up4((byte) 1);
    public final ye2 spec;

    public SpinnerAnimatable(ye2 spec) {
        super(1);
        this.spec = spec;
    }

    public final void initAnimators() {
        ye2 spec = this.spec;
        // The null checks let c() and f() call initAnimators every time without creating a second
        // animator or adding duplicate listeners.
        if (this.rotationAnimator == null) {
            this.rotationAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            // spec.n scales both durations: n = 1 gives a 5400 ms rotation and a 333 ms
            // completion, while n = 0.5 gives 2700 and 166, because the long cast truncates 166.5.
            // The null interpolator makes the rotation linear.
            this.rotationAnimator.setDuration((long) (spec.n * 5400.0f));
            this.rotationAnimator.setInterpolator(null);
            this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.rotationAnimator.addListener(new se2(this, (byte) 0));
        }
        if (this.completeEndAnimator == null) {
            this.completeEndAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0.0f, 1.0f);
            this.completeEndAnimator.setDuration((long) (spec.n * 333.0f));
            this.completeEndAnimator.setInterpolator(this.interpolator);
            this.completeEndAnimator.addListener(new se2(this, (byte) 1));
        }
    }

    @Override
    public final void e() {
        Animator animator = this.completeEndAnimator;
        // A missing or already running completion animator is left alone.
        if (animator == null || animator.isRunning()) {
            return;
        }
        if (((qc6) this.a).isVisible()) {
            this.completeEndAnimator.start();
        } else {
            a();
        }
    }

    @Override
    public final void c() {
        initAnimators();
        // Durations are set again here, so a changed spec.n takes effect even though the animators
        // already exist.
        this.rotationAnimator.setDuration((long) (this.spec.n * 5400.0f));
        this.completeEndAnimator.setDuration((long) (this.spec.n * 333.0f));
        // Both reset paths start at segment 0, copy spec.e[0] into the first entry of b, and clear
        // endFraction.
        this.segmentIndex = 0;
        ((g84) ((ArrayList) this.b).get(0)).c = this.spec.e[0];
        this.endFraction = 0.0f;
    }

    @Override
    public final void d(e01 callback) {
        this.callback = callback;
    }

    @Override
    public final void f() {
        initAnimators();
        this.segmentIndex = 0;
        ((g84) ((ArrayList) this.b).get(0)).c = this.spec.e[0];
        this.endFraction = 0.0f;
        this.rotationAnimator.start();
    }

    @Override
    public final void a() {
        Animator animator = this.rotationAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void g() {
        this.callback = null;
    }
}
