/*
 * A ViewProvider that exposes both a View and a Drawable to callers.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableViewHolder extends ViewProvider {

    View getView();

    Drawable getDrawable();
}
