/*
 * Content frame for a panel popup that lets the PanelDelegate handle key events first and closes
 * the panel when a touch begins outside the view's bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class PopupContentFrameLayout extends ContentFrameLayout {
    public final PanelDelegate popup;

    public PopupContentFrameLayout(PanelDelegate panelDelegate, ThemedContext themedContext) {
        super(themedContext);
        this.popup = panelDelegate;
    }

    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // When the delegate consumes the key, normal dispatch to the children is skipped.
        if (this.popup.dispatchKey(keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // 5-pixel tolerance around the bounds: on a 100x50 view a down at (103, 20) still
            // reaches the children, while (106, 20) closes panel 0 and consumes the touch.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                PanelDelegate panelDelegate = this.popup;
                panelDelegate.closePanel(panelDelegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setBackgroundResource(int i) {
        // Resolves the resource id through ImageFormats.loadDrawable with this view's context.
        setBackgroundDrawable(ImageFormats.loadDrawable(getContext(), i));
    }
}
