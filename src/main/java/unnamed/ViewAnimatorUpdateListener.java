/*
 * Copies each animation frame's value onto the view target.i, choosing the property by mode. Mode
 * 0 sets alpha, mode 1 sets scaleX and scaleY to the same value, and every other mode sets
 * translationY. Modes 0 and 1 cast the animated value to Float, and the others cast it to Integer,
 * so the animator must produce values of the matching type or each update throws
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final r21 target;

    public ViewAnimatorUpdateListener(r21 target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        byte mode = this.mode;
        r21 target = this.target;
        switch (mode) {
            case 0:
                target.i.setAlpha((Float) animator.getAnimatedValue());
                return;
            case 1:
                {
                    float floatValue = (Float) animator.getAnimatedValue();
                    View view = target.i;
                    // Both axes take the same value, so the view scales uniformly around its
                    // pivot.
                    view.setScaleX(floatValue);
                    view.setScaleY(floatValue);
                    return;
                }
            case 2:
                {
                    int intValue = (Integer) animator.getAnimatedValue();
                    // The integer is widened to a float pixel offset. The default case does
                    // exactly the same for any mode above 2 or below 0.
                    target.i.setTranslationY(intValue);
                    return;
                }
            default:
                {
                    int intValue = (Integer) animator.getAnimatedValue();
                    target.i.setTranslationY(intValue);
                    return;
                }
        }
    }
}
