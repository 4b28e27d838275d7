/*
 * Declares a Float translationAlpha view property; a Rect clipBounds property is also built at
 * class load but not kept.
 */
package unnamed;

import android.graphics.Rect;

public abstract class ViewProperties {
    public static final ViewProperty TRANSLATION_ALPHA_PROPERTY = new ViewProperty(Float.class, "translationAlpha", (byte) 10);

    static {
        new ViewProperty(Rect.class, "clipBounds", (byte) 11);
    }
}
