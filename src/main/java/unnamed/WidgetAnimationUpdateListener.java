/*
 * Drives a ViewTransitionHelper from a ValueAnimator. On each animation frame it passes the two
 * stored views and the current animated fraction to applyFraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class WidgetAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ViewTransitionHelper transitionHelper;
   public final View firstView;
   public final View secondView;

   public WidgetAnimationUpdateListener(ViewTransitionHelper transitionHelper, View firstView, View secondView) {
      this.transitionHelper = transitionHelper;
      this.firstView = firstView;
      this.secondView = secondView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      View second = this.secondView;
      // The fraction is the interpolated progress, usually from 0 at the start to 1 at the end,
      // for example 0.5 halfway through a linear animation.
      float fraction = animator.getAnimatedFraction();
      this.transitionHelper.applyFraction(this.firstView, second, fraction);
   }
}
