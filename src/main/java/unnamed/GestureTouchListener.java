/*
 * Touch listener that first hands each event to the gesture detector. A recognized gesture runs
 * the target callback, but only when the touched view is the target, then the release callback,
 * then haptic feedback if enabled. Unrecognized events send down to the press callback and up or
 * cancel to release; anything else is left unconsumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class GestureTouchListener implements android.view.View.OnTouchListener {
	public final GestureDetector detector;
	public final View target;
	public final Function1 onTargetGesture;
	public final Function1 onRelease;
	public final Function1 onPress;

	public GestureTouchListener(GestureDetector detector, View target, Function1 onTargetGesture, Function1 onRelease, Function1 onPress) {
		this.detector = detector;
		this.target = target;
		this.onTargetGesture = onTargetGesture;
		this.onRelease = onRelease;
		this.onPress = onPress;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		view.getClass();
		event.getClass();
		if (this.detector.onTouchEvent(event)) {
			View target = this.target;
			Function1 onTargetGesture = this.onTargetGesture;
			Function1 onRelease = this.onRelease;
			if (view.equals(target)) {
				onTargetGesture.invoke(view);
			}

			// Release runs for every recognized gesture, even when the touched view is not the
			// target.
			onRelease.invoke(view);
			target.getClass();
			if (target.isHapticFeedbackEnabled()) {
				// Exceptions from haptic feedback are swallowed, so the event is still reported as
				// consumed.
				try {
					int feedback = HapticFeedbackConstants.VIRTUAL_KEY;
					if (feedback != -1) {
						target.performHapticFeedback(feedback);
					}
				} catch (Exception ignored) {
				}
			}

			return true;
		} else {
			int action = event.getAction();
			if (action != MotionEvent.ACTION_DOWN) {
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					this.onRelease.invoke(view);
					return true;
				}

				// Returning false leaves moves and other actions to other handlers.
				return false;
			} else {
				this.onPress.invoke(view);
				return true;
			}
		}
	}
}
