/*
 * Extends ViewElement with accessors for a View and a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewDrawableHolder extends ViewElement {
    View getView();

    Drawable getDrawable();
}
