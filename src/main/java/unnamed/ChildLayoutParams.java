/*
 * Margin layout params with per-child extras: an insets rect, visibility and overlay flags, and an
 * optional anchor view holder. Each constructor only forwards to a MarginLayoutParams constructor,
 * so the extras always start at their field defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Final and allocated once per params object, so callers update it in place rather than
     * replacing it.
     */
    public final Rect insets = new Rect();
    public boolean isVisible = true;
    public boolean isOverlay = false;
    public BaseViewHolder anchor;

    public ChildLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ChildLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ChildLayoutParams(ChildLayoutParams childLayoutParams) {
        super((ViewGroup.LayoutParams) childLayoutParams);
    }

    public ChildLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
