/*
 * Applies a running animator's value to a view. Kind 4 scales the view evenly by the value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class DotAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final byte kind;

    public DotAnimationListener(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 4:
            default:
                float scale = (Float) animator.getAnimatedValue();
                view.setScaleX(scale);
                view.setScaleY(scale);
                break;
        }
    }
}
