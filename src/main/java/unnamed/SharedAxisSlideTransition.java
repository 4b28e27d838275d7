/*
 * Creates slide animators for a view along an edge given as a Gravity constant. createEntrance
 * moves the view from its current translation outward by a fixed distance. createReturn moves it
 * from an offset back to its current translation. Both read that distance in pixels from
 * mtrl_transition_shared_axis_slide_distance. Both delegate to slideHorizontal or slideVertical,
 * which animate TRANSLATION_X or TRANSLATION_Y between two values and attach a
 * TranslationResetListener given the original translation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.miretra.books.R;

public final class SharedAxisSlideTransition
	implements SlideAnimatorProvider
{
	public final int slideEdge;
	
	public SharedAxisSlideTransition(int slideEdge) {
		this.slideEdge = slideEdge;
	}
	
	/**
	 * Animates translationX from startX to endX. originalX goes to the listener with axis byte 0,
	 * while slideVertical passes 1.
	 */
	public static ObjectAnimator slideHorizontal(View view, float startX, float endX, float originalX) {
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[] { startX, endX })});
		
		animator.addListener(new TranslationResetListener(view, originalX, (byte)0));
		return animator;
	}
	
	public static ObjectAnimator slideVertical(View view, float startY, float endY, float originalY) {
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[] { startY, endY })});
		
		animator.addListener(new TranslationResetListener(view, originalY, (byte)1));
		return animator;
	}
	
	@Override
	public final Animator createEntrance(View view, ViewGroup sceneRoot) {
		Context context = view.getContext();
		Resources resources = context.getResources();
		
		int distanceRes = R.dimen.mtrl_transition_shared_axis_slide_distance;
		// getDimensionPixelSize yields whole pixels as an int, which each case converts to float.
		int slideDistance = resources.getDimensionPixelSize(distanceRes);
		float translationX = view.getTranslationX();
		float translationY = view.getTranslationY();
		int slideEdge = this.slideEdge;
		// slideEdge is a Gravity value; anything else goes to fail.
		switch(slideEdge) {
			// Null is returned only if fail returns normally.
			default:
					TsExtensions.fail(TextFormat.withNumber(slideEdge, "Invalid slide direction: "));
					return null;
			case Gravity.LEFT:
			{
				// Example: with translationX 0 and a 30px distance, LEFT animates 0 to -30 and
				// RIGHT animates 0 to 30.
				return slideHorizontal(view, translationX, translationX - (float)slideDistance, translationX);
			}
			case Gravity.RIGHT:
			{
				return slideHorizontal(view, translationX, (float)slideDistance + translationX, translationX);
			}
			case Gravity.TOP:
			{
				// TOP moves toward positive Y and BOTTOM toward negative Y. For example,
				// translationY 10 and 30px give 10 to 40 for TOP.
				return slideVertical(view, translationY, (float)slideDistance + translationY, translationY);
			}
			case Gravity.BOTTOM:
			{
				return slideVertical(view, translationY, translationY - (float)slideDistance, translationY);
			}
			// START and END depend on layout direction; right-to-left flips the sign.
			case Gravity.START:
			{
				// The direction comes from sceneRoot, not from the animated view. With
				// translationX 0 and 30px, START gives 0 to 30 left-to-right and 0 to -30
				// right-to-left; END gives the reverse.
				return slideHorizontal(view, translationX, sceneRoot.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? translationX - (float)slideDistance : (float)slideDistance + translationX, translationX);
			}
			case Gravity.END:
			{
				return slideHorizontal(view, translationX, sceneRoot.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? (float)slideDistance + translationX : translationX - (float)slideDistance, translationX);
			}
		}
	}
	
	@Override
	public final Animator createReturn(View view, ViewGroup sceneRoot) {
		Context context = view.getContext();
		Resources resources = context.getResources();
		
		int distanceRes = R.dimen.mtrl_transition_shared_axis_slide_distance;
		int slideDistance = resources.getDimensionPixelSize(distanceRes);
		float translationX = view.getTranslationX();
		float translationY = view.getTranslationY();
		
		int slideEdge = this.slideEdge;
		switch(slideEdge) {
			default:
			TsExtensions.fail(TextFormat.withNumber(slideEdge, "Invalid slide direction: "));
			return null;
			case Gravity.LEFT:
			{
				// Return animations always end at the current translation. LEFT starts one
				// distance to the right, so 0 and 30px give 30 to 0, while RIGHT gives -30 to 0.
				return slideHorizontal(view, translationX + (float)slideDistance, translationX, translationX);
			}
			case Gravity.RIGHT:
			{
				return slideHorizontal(view, translationX - (float)slideDistance, translationX, translationX);
			}
			case Gravity.TOP:
			{
				// TOP starts at translationY minus the distance and BOTTOM at translationY plus
				// it, both ending at translationY.
				return slideVertical(view, translationY - (float)slideDistance, translationY, translationY);
			}
			case Gravity.BOTTOM:
			{
				return slideVertical(view, translationY + (float)slideDistance, translationY, translationY);
			}
			case Gravity.START:
			{
				// Left-to-right, START begins one distance to the left; right-to-left, it begins
				// to the right. END mirrors this.
				return slideHorizontal(view, sceneRoot.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? (float)slideDistance + translationX : translationX - (float)slideDistance, translationX, translationX);
			}
			case Gravity.END:
			{
				return slideHorizontal(view, sceneRoot.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? translationX - (float)slideDistance : (float)slideDistance + translationX, translationX, translationX);
			}
		}
	}
}
