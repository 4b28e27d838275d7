/*
 * Applies a stored visibility value to target.view unless it has been suppressed. Once suppress is
 * called, no shown method clears the flag. show sets VISIBLE regardless of suppression.
 */
package unnamed;

import android.view.View;

public final class VisibilityUpdater extends TabContent {
    public final ViewTarget target;
    public final byte visibleState;
    public boolean suppressed;

    public VisibilityUpdater(final ViewTarget target, final int n) {
        this.target = target;
        // Narrowing to byte keeps the View constants intact: VISIBLE 0, INVISIBLE 4, GONE 8.
        this.visibleState = (byte)n;
        this.suppressed = false;
    }

    @Override
    public final void suppress() {
        this.suppressed = true;
    }

    @Override
    public final void show() {
        this.target.view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void applyVisibility() {
        if (this.suppressed) {
            return;
        }
        this.target.view.setVisibility((int)this.visibleState);
    }
}
