/*
 * Controls a clear-text end icon on a text field, deciding when the icon should show and animating
 * it in and out. initAnimators builds a show set, a scale from 0.8 to 1 and a fade from 0 to 1
 * played together, plus a fade-out hide animator. animateToVisible switches between these two
 * animators, so it may only run after initAnimators. setEditText attaches the field and pushes the
 * current visibility to the owner, and one focus listener serves both the field and the icon.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.miretra.books.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

  public EditText editText;

  public final int shortDuration;

  public final ClickActionListener clickListener;

  public final FocusChangeActionListener focusChangeListener;

  public ValueAnimator hideAnimator;

  public AnimatorSet animatorSet;

  public final TimeInterpolator linearInterpolator;

  public final TimeInterpolator emphasizedInterpolator;

  public final int mediumDuration;

   public ClearTextEndIconDelegate(EndIconHost endIconHost) {
      super(endIconHost);
      this.clickListener = new ClickActionListener(this, (byte) 15);
      this.focusChangeListener = new FocusChangeActionListener(this, (byte) 1);
      // Durations and easings are read from theme attributes through TypeUtil.resolveInt and
      // Logger4.resolveMotionEasing, with 100, 150 and the linear and emphasized curves passed as
      // fallbacks.
      this.shortDuration = TypeUtil.resolveInt(endIconHost.getContext(), R.attr.motionDurationShort3, 100);
      this.mediumDuration = TypeUtil.resolveInt(endIconHost.getContext(), R.attr.motionDurationShort3, 150);
      this.linearInterpolator = Logger4.resolveMotionEasing(endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, MotionTokens.LINEAR_CURVE);
      this.emphasizedInterpolator = Logger4.resolveMotionEasing(endIconHost.getContext(), R.attr.motionEasingEmphasizedInterpolator, MotionTokens.EMPHASIZED_CURVE);
   }

   /**
    * If the host's checked state already equals the requested one, the chosen animation is started
    * and then ended at once, so the icon snaps to its final state with no visible motion. A show
    * request is ignored while the show set is still running, and each direction cancels the other
    * animator first.
    */
   public final void animateToVisible(boolean visible) {
      boolean alreadyVisible;
      if (this.host.isChecked() == visible) {
         alreadyVisible = true;
      } else {
         alreadyVisible = false;
      }

      if (visible && !this.animatorSet.isRunning()) {
         this.hideAnimator.cancel();
         this.animatorSet.start();
         if (alreadyVisible) {
            this.animatorSet.end();
         }
      } else if (!visible) {
         this.animatorSet.cancel();
         this.hideAnimator.start();
         if (alreadyVisible) {
            this.hideAnimator.end();
         }
      }

   }

   /**
    * The icon shows only while the field or focusTarget has focus and there is text or a suffix.
    * For example, a focused empty field with no suffix gives false, and typing one character turns
    * it true. With no EditText attached the result is false.
    */
   public final boolean shouldShowEndIcon() {
      boolean focused;
      if (this.editText == null) {
         focused = false;
      } else {
         if (this.editText.hasFocus()) {
            focused = true;
         } else {
            focused = this.focusTarget.hasFocus();
         }

         boolean hasText;
         if (this.editText.getText().length() > 0) {
            hasText = true;
         } else {
            hasText = false;
         }

         boolean hasSuffix;
         if (this.host.suffixText != null) {
            hasSuffix = true;
         } else {
            hasSuffix = false;
         }

         focused = focused && (hasText || hasSuffix);
      }

      return focused;
   }

   @Override
   public final int getContentDescriptionRes() {
      return R.string.clear_text_end_icon_content_description;
   }

   @Override
   public final int getIconDrawableRes() {
      return R.drawable.mtrl_ic_cancel;
   }

   @Override
   public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
      return this.focusChangeListener;
   }

   @Override
   public final View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
      return this.focusChangeListener;
   }

   /**
    * The long-click getter returns the same click listener object that was created in the
    * constructor.
    */
   @Override
   public final View.OnClickListener getOnIconViewLongClickListener() {
      return this.clickListener;
   }

   @Override
   public final void initAnimators() {
      // Scale starts at 0.8, so the icon grows into place while it fades in.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
      scaleAnimator.setInterpolator(this.emphasizedInterpolator);
      scaleAnimator.setDuration(this.mediumDuration);
      scaleAnimator.addUpdateListener(new ClearTextAnimatorUpdateListener(this, (byte) 1));
      ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      fadeInAnimator.setInterpolator(this.linearInterpolator);
      fadeInAnimator.setDuration(this.shortDuration);
      fadeInAnimator.addUpdateListener(new ClearTextAnimatorUpdateListener(this, (byte) 0));
      AnimatorSet showSet = new AnimatorSet();
      this.animatorSet = showSet;
      showSet.playTogether(scaleAnimator, fadeInAnimator);
      this.animatorSet.addListener(new ClearTextAnimatorListener(this, (byte) 0));
      // The hide path only fades, with no scale step, and it reuses the update-listener variant of
      // the fade-in.
      ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
      fadeOutAnimator.setInterpolator(this.linearInterpolator);
      fadeOutAnimator.setDuration(this.shortDuration);
      fadeOutAnimator.addUpdateListener(new ClearTextAnimatorUpdateListener(this, (byte) 0));
      this.hideAnimator = fadeOutAnimator;
      fadeOutAnimator.addListener(new ClearTextAnimatorListener(this, (byte) 1));
   }

   /**
    * With a suffix present, visibility is left to onSuspendedChanged; without one it follows
    * shouldShowEndIcon.
    */
   @Override
   public final void onInitialize() {
      if (this.host.suffixText != null) {
         return;
      }
      this.animateToVisible(this.shouldShowEndIcon());
   }

   @Override
   public final void onSuspendedChanged(boolean visible) {
      if (this.host.suffixText == null) {
         return;
      }
      this.animateToVisible(visible);
   }

   /**
    * Deferred with post onto the EditText's queue; nothing is scheduled until an EditText is
    * attached.
    */
   @Override
   public final void postInitAnimators() {
      View view = this.editText;
      if (view != null) {
         view.post(new ActionRunnable(this, (byte) 14));
      }
   }

   /**
    * The field is stored before the visibility check because shouldShowEndIcon reads
    * this.editText.
    */
   @Override
   public final void setEditText(EditText editText) {
      this.editText = editText;
      this.owner.setEndIconVisible(this.shouldShowEndIcon());
   }
}
