/*
 * Visibility transition that combines three sources into one AnimatorSet played together: a
 * primary animator chosen from an axis and direction, a fixed secondary animator, and any extra
 * providers in transitions. Appearing and disappearing views take the same path and differ only in
 * which animator each provider creates. Before the set is returned, an unset duration and
 * interpolator are filled from the theme.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class SlideTransition extends BaseVisibility {
   public final ArrayList transitions = new ArrayList();
   public final AnimatorProvider primaryTransition;
   public final SecondaryAnimatorProvider secondaryTransition;

   /**
    * Axis 0 slides horizontally, toward END when forward and START otherwise. Axis 1 slides
    * vertically, toward BOTTOM or TOP. Axis 2 scales. Any other axis fails with an "Invalid axis:
    * " message.
    */
   public SlideTransition(int axis, boolean forward) {
      super();
      AnimatorProvider primary;
      if (axis != 0) {
         if (axis != 1) {
            if (axis != 2) {
               CoroutineErrors.fail(StringFormatting.appendInt(axis, "Invalid axis: "));
               throw null;
            }

            ScaleAnimatorProvider scale = new ScaleAnimatorProvider();
            primary = scale;
            scale.forward = forward;
         } else {
            int gravity;
            if (forward) {
               gravity = Gravity.BOTTOM;
            } else {
               gravity = Gravity.TOP;
            }

            primary = new SlideAnimatorProvider(gravity);
         }
      } else {
         int gravity;
         if (forward) {
            gravity = Gravity.END;
         } else {
            gravity = Gravity.START;
         }

         primary = new SlideAnimatorProvider(gravity);
      }

      this.secondaryTransition = new SecondaryAnimatorProvider();
      this.primaryTransition = primary;
   }

   public static void addAnimator(ArrayList animators, AnimatorProvider transition, ViewGroup sceneRoot, View view, boolean appearing) {
      // A null provider adds nothing, so the set may hold fewer animators than there are
      // providers.
      if (transition == null) {
         return;
      }

      Animator animator;
      if (appearing) {
         animator = transition.createAppearAnimator(view, sceneRoot);
      } else {
         animator = transition.createDisappearAnimator(view, sceneRoot);
      }

      animators.add(animator);
   }

   public final AnimatorSet createAnimatorSet(ViewGroup sceneRoot, View view, boolean appearing) {
      AnimatorSet animatorSet = new AnimatorSet();
      ArrayList animators = new ArrayList();
      // Animators are added in order: primary, then secondary, then each extra provider. Every
      // element of transitions must be an AnimatorProvider, or the cast fails.
      addAnimator(animators, this.primaryTransition, sceneRoot, view, appearing);
      addAnimator(animators, this.secondaryTransition, sceneRoot, view, appearing);
      Iterator iterator = this.transitions.iterator();

      while (iterator.hasNext()) {
         addAnimator(animators, (AnimatorProvider)iterator.next(), sceneRoot, view, appearing);
      }

      Context context = sceneRoot.getContext();
      int flag = TransitionDefaults.flag;
      // Fall back to the theme's motion duration and easing when none were set.
      if (this.duration == -1L) {
         int themeDuration = ThemeAttributes.resolveInteger(context, com.miretra.books.R.attr.motionDurationLong1, -1);
         // A theme that lacks the attribute yields -1 and leaves the duration unset.
         if (themeDuration != -1) {
            this.duration = themeDuration;
         }
      }

      InterpolatorCurve fallback = Interpolators.standard;
      // The interpolator is resolved only while the field is null, so later calls keep the first
      // resolved value.
      if (this.interpolator == null) {
         this.interpolator = InterpolatorResolver.resolve(context, com.miretra.books.R.attr.motionEasingEmphasizedInterpolator, fallback);
      }

      SharedHelpers.playAnimatorsTogether(animatorSet, animators);
      return animatorSet;
   }

   @Override
   public final Animator createAppear(ViewGroup sceneRoot, View view, ViewValues startValues) {
      // Start and end values are ignored; only the direction flag differs between appear and
      // disappear.
      return this.createAnimatorSet(sceneRoot, view, true);
   }

   @Override
   public final Animator createDisappear(ViewGroup sceneRoot, View view, ViewValues startValues, ViewValues endValues) {
      return this.createAnimatorSet(sceneRoot, view, false);
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }
}
