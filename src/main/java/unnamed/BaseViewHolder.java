/*
 * Common abstract base for item view holders. It only passes the view to ItemViewHolder.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewHolder extends ItemViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
