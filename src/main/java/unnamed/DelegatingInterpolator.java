/*
 * An Interpolator that reads the owner's interpolator field on every call, so replacing that field
 * changes the curve without a new instance.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DelegatingInterpolator implements Interpolator {
    public final MotionCurveOwner owner;

    public DelegatingInterpolator(final MotionCurveOwner owner) {
        this.owner = owner;
    }

    @Override
    public final float getInterpolation(float input) {
        return this.owner.interpolator.getInterpolation(input);
    }
}
