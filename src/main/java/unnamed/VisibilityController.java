/*
 * Switches a bound view's root between VISIBLE and a stored visibility value.
 */
package unnamed;

import android.view.View;

public final class VisibilityController extends VisibilityListener {
    public final BoundView view;
    public boolean hidden;
    public final byte visibility;

    public VisibilityController(BoundView view, int visibility) {
        this.view = view;
        // Kept as a byte; View.INVISIBLE (4) and View.GONE (8) both fit.
        this.visibility = (byte) visibility;
        this.hidden = false;
    }

    @Override
    public final void markHidden() {
        this.hidden = true;
    }

    @Override
    public final void show() {
        this.view.root.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hide() {
        // Once markHidden has run, hide does nothing, while show still makes the root visible.
        if (this.hidden) {
            return;
        }
        this.view.root.setVisibility(this.visibility);
    }
}
