/*
 * Listens to an animator and reacts to one event, chosen by the kind byte given at construction.
 * Kind 0 advances the owner's color index on each repeat. Kind 1 finishes the owner and notifies
 * its listener when the animation ends. All other events and kinds fall through to the adapter's
 * default behavior.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCycleListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final ColorCycleAnimator owner;

    public AnimationCycleListener(ColorCycleAnimator cycleAnimator, byte b) {
        super();
        this.kind = b;
        this.owner = cycleAnimator;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                ColorCycleAnimator cycleAnimator = this.owner;
                // The index steps by GROUP_COLORS.length and wraps modulo spec.colors.length. For
                // example, with 2 group colors and 5 spec colors, index 4 becomes (4+2)%5 = 1.
                // This expects spec.colors to be non-empty, since a zero length makes the modulo
                // throw ArithmeticException.
                cycleAnimator.colorIndex = (cycleAnimator.colorIndex + ColorCycleAnimator.GROUP_COLORS.length) % cycleAnimator.spec.colors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                super.onAnimationEnd(animator);
                ColorCycleAnimator cycleAnimator = this.owner;
                // finish() runs before the listener is called, so the listener sees the owner
                // already finished. The callback is skipped when no listener is set.
                cycleAnimator.finish();
                Listener2 listener2 = cycleAnimator.listener;
                if (listener2 != null) {
                    listener2.onFinished((Target) cycleAnimator.target);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }
}
