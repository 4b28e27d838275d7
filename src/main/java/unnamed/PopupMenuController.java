/*
 * Abstraction over a popup list window: showing state, dismissal, sizing, title, background,
 * animation and input-method mode, and the adapter that supplies its items.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupMenuController {
    boolean isShowing();

    int getWidth();

    void setWidth(int i);

    void dismiss();

    CharSequence getTitle();

    Drawable getBackground();

    void setTitle(CharSequence charSequence);

    void setBackground(Drawable drawable);

    void setAnimationStyle(int i);

    void setInputMethodMode(int i);

    void setWidthAndHeight(int i, int i2);

    int getHeight();

    void setAdapter(ListAdapter listAdapter);
}
