/*
 * Holds a type, an optional Interpolator, a duration and mutable progress. getInterpolatedProgress
 * runs progress through the interpolator, or returns it unchanged when none is set. The weight is
 * fixed at 1.0.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class TimedInterpolation {

    public final int type;

    public final Interpolator interpolator;

    public final long duration;

    /**
     * Set only through setProgress; no range is enforced here.
     */
    public float progress;

    public TimedInterpolation(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public float getInterpolatedProgress() {
        var interpolator = this.interpolator;
        if (interpolator != null) {
            return interpolator.getInterpolation(progress);
        }
        return progress;
    }

    public float getWeight() {
        return 1.0f;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getDuration() {
        return duration;
    }
}
