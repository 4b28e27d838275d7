/*
 * Forwards a popup window's dismiss event to the owning menu popup controller, so closing the
 * popup also runs the controller's dismiss.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupController owner;

    public PopupDismissListener(MenuPopupController menuPopupController) {
        this.owner = menuPopupController;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.owner.dismiss();
    }
}
