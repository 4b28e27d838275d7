/*
 * Copies Android's animator duration scale into the owner's target whenever the system reports a
 * change.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final ArtworkLoader owner;

    public DurationScaleListener(ArtworkLoader owner) {
        this.owner = owner;
    }

    @Override  // android.animation.ValueAnimator$DurationScaleChangeListener
    public final void onChanged(float scale) {
        ((ScaledAnimator) this.owner.target).durationScale = scale;
    }
}
