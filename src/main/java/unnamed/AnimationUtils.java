/*
 * Shared easing helpers for animations. The class holds ready-made interpolator instances and
 * provides linear interpolation for floats and ints, plus a clamped variant that maps an input
 * range onto an output range.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final TableInterpolator standardInterpolator = new TableInterpolator();
    public static final TableInterpolator emphasizedInterpolator = new TableInterpolator(TableInterpolator.EMPHASIZED);
    public static final TableInterpolator emphasizedDecelerateInterpolator = new TableInterpolator(TableInterpolator.EMPHASIZED_DECELERATE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return MathHelpers.offsetScale(f2, f, f3, f);
    }

    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        // clampedLerp maps f5 from the range [f3, f4] onto [f, f2], returning the end values
        // outside that range. For example, with f=0, f2=10, f3=100, f4=200 and f5=150, the
        // fraction (150-100)/(200-100)=0.5 is passed to lerp.
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(float f, int i, int i2) {
        // Rounds the scaled difference before adding the start value. For example, f=0.25, i=10,
        // i2=30 gives round(0.25*20)+10 = 15.
        return Math.round(f * (i2 - i)) + i;
    }
}
