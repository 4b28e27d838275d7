/*
 * Animator listener whose behaviour is picked by kind: kind 1 stops its SpinnerAnimatable owner
 * when an animation ends and tells the owner's callback, kind 0 moves the owner's segment index on
 * each repeat, and any other kind only runs the adapter's default handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final SpinnerAnimatable owner;

    public AnimationListener(SpinnerAnimatable owner, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animation);
                SpinnerAnimatable owner = this.owner;
                // The owner is stopped first, then its callback hears of the end; with no callback
                // set, the notice is skipped.
                owner.stopAnimation();
                Listener2 callback = owner.callback;
                if (callback != null) {
                    callback.onAnimationEnd((Target) owner.target);
                }
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                // Example: with 10 segments, index 8 becomes (8 + 4) % 10 = 2, so the index stays
                // inside the segment array.
                SpinnerAnimatable owner = this.owner;
                // Advance by four segments, wrapping around the segment count.
                owner.segmentIndex = (owner.segmentIndex + 4) % owner.spec.segments.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }
    }
}
