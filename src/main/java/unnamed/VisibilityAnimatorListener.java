/*
 * Ties the end icon's visibility to animation events, with the event chosen by kind. Kind 0 shows
 * the icon when the animation starts. Kind 1 hides it when the animation ends. Every other
 * kind-and-event pair falls through to the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;
    public final byte kind;

    public VisibilityAnimatorListener(ClearTextEndIconDelegate owner, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 1: {
                // The icon is hidden only after the animation finishes, so it stays visible while
                // the animation runs.
                owner.endLayout.setEndIconVisible(false);
                return;
            }
            default: {
                super.onAnimationEnd(animator);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0: {
                // The icon is shown at the very start, so it is visible for the whole animation.
                owner.endLayout.setEndIconVisible(true);
                return;
            }
            default: {
                super.onAnimationStart(animator);
                return;
            }
        }
    }
}
