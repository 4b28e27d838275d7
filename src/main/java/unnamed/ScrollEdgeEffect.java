/*
 * EdgeEffect that clears its tracked pullDistance before each absorb, pull and release is passed
 * on to the platform. pullDistance2 is one unit scaled by display density at construction; for
 * example, it is 3.0 on a density-3 screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScrollEdgeEffect extends EdgeEffect {

	public final float pullDistance2;
	public float pullDistance;

	public ScrollEdgeEffect(Context context) {
		super(context);
		this.pullDistance2 = 1.0F * DisplayUtils.getDisplayInfo(context).density;
	}

	@Override
	public final void onAbsorb(int i) {
		this.pullDistance = 0.0F;
		super.onAbsorb(i);
	}

	@Override
	public final void onPull(float v, float v1) {
		this.pullDistance = 0.0F;
		super.onPull(v, v1);
	}

	@Override
	public final void onRelease() {
		this.pullDistance = 0.0F;
		super.onRelease();
	}

	@Override
	public final void onPull(float v) {
		this.pullDistance = 0.0F;
		super.onPull(v);
	}

}
