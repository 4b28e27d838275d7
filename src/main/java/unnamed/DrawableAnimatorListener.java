package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Animation listener that redraws the provided drawable on animation updates
 * when the animation state allows it and the drawable is visible.
 */
public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	/** drawable to redraw */
	public final IndicatorDrawable drawable;
	/** animation state */
	public final AnimationState animationState;

	public DrawableAnimatorListener(IndicatorDrawable drawable, AnimationState animationState) {
		this.drawable = drawable;
		this.animationState = animationState;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		AnimationState state = animationState;
		// Redraws only while animating with a nonzero mode and the drawable is visible; otherwise
		// the frame is skipped.
		if (state.isAnimating(true) && state.mode != 0) {
			Drawable target = drawable;
			if (target.isVisible()) {
				target.invalidateSelf();
			}
		}
	}
}
