/*
 * Builds an OverlayView for a container, copies the container's solid background colour, registers
 * insets and insets-animation callbacks on the overlay, and inserts it as the container's first
 * child. Both the current and the default state start at xi6.e.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewGroupOverlay {

	public final OverlayView overlayView;
	public final ArrayList items = new ArrayList();
	public xi6 currentState;
	public xi6 defaultState;
	public int backgroundColor;

	public ViewGroupOverlay(ViewGroup contentView) {
		xi6 initialInsets = xi6.e;
		this.currentState = initialInsets;
		this.defaultState = initialInsets;
		Drawable background = contentView.getBackground();
		// A background that is null or not a ColorDrawable gives colour 0.
		this.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
		OverlayView overlay = new OverlayView(this, contentView.getContext(), contentView);
		this.overlayView = overlay;
		// The overlay starts as View.GONE and does not draw itself.
		overlay.setVisibility(View.GONE);
		this.overlayView.setWillNotDraw(true);
		InsetsListenerAdapter insetsListener = new InsetsListenerAdapter(this, (byte) 7);
		WeakHashMap viewMap = h5f.a;
		z4f.c(this.overlayView, insetsListener);
		qcf.a(this.overlayView, new InsetsAnimationCallback(this));
		// Look for a child whose attach state differs from the container's
		View pendingChild = null;
		int index = contentView.getChildCount() - 1;
		while (true) {
			if (index < 0) {
				break;
			}
			View childAt = contentView.getChildAt(index);
			if (childAt.isAttachedToWindow() != contentView.isAttachedToWindow()) {
				pendingChild = childAt;
				break;
			}
			index--;
		}
		// If every child's attach state matches the container's, the overlay is added at index 0,
		// before the other children; otherwise adding it is left to an attach listener on the
		// mismatched child found nearest the end.
		if (pendingChild == null) {
			contentView.addView(this.overlayView, 0);
		} else {
			pendingChild.addOnAttachStateChangeListener(new OverlayAttachListener(contentView, this.overlayView));
		}
	}

}
