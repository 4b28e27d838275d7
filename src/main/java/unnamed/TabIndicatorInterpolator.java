/*
 * Positions a tab indicator drawable between two tabs for a progress fraction f. Mode 0 moves the
 * left and right edges at different eased rates, so the edge on the travel side leads. Any other
 * mode places the indicator on the first tab for f below 0.5 and on the second tab from 0.5 on,
 * setting its alpha from f remapped over each half.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorInterpolator extends Event {

    public final byte mode;

    public TabIndicatorInterpolator(byte b) {
        super((byte) 5);
        this.mode = b;
    }

    @Override // unnamed.Event
    public final void updateIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF tabRect;
        float fraction;
        float fraction2;
        switch (this.mode) {
            case 0:
                RectF tabRect2 = Event.tabRect(tabLayout, view);
                RectF tabRect3 = Event.tabRect(tabLayout, view2);
                // When moving right, the left edge uses 1 minus cos (slow start) and the right
                // edge uses sin (fast start); moving left swaps them. For example, at f = 0.5, d =
                // π/4, so the trailing edge has moved about 0.29 of the way and the leading edge
                // about 0.71, which stretches the bar.
                if (tabRect2.left < tabRect3.left) {
                    double d = f * Math.PI / 2.0d;
                    fraction = (float) (1.0d - Math.cos(d));
                    fraction2 = (float) Math.sin(d);
                } else {
                    double d2 = f * Math.PI / 2.0d;
                    fraction = (float) Math.sin(d2);
                    fraction2 = (float) (1.0d - Math.cos(d2));
                }
                // Only the horizontal edges change; top and bottom keep the drawable's current
                // bounds, and the edges are truncated to int.
                drawable.setBounds(AnimUtils.lerp(fraction, (int) tabRect2.left, (int) tabRect3.left), drawable.getBounds().top, AnimUtils.lerp(fraction2, (int) tabRect2.right, (int) tabRect3.right), drawable.getBounds().bottom);
                return;
            default:
                // At exactly f = 0.5 the second tab is used.
                if (!(f < 0.5f)) {
                    view = view2;
                }
                RectF tabRect4 = Event.tabRect(tabLayout, view);
                float f2 = f < 0.5f ? AnimUtils.mapRange(1.0f, 0.0f, 0.0f, 0.5f, f) : AnimUtils.mapRange(0.0f, 1.0f, 0.5f, 1.0f, f);
                tabRect = tabRect4;
                fraction = f2;
                drawable.setBounds((int) tabRect.left, drawable.getBounds().top, (int) tabRect.right, drawable.getBounds().bottom);
                // A fraction of 1 gives full opacity and 0 hides the indicator.
                drawable.setAlpha((int) (fraction * 255.0f));
                return;
        }
    }
}
