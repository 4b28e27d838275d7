/*
 * When the popup is dismissed, clears the owning PopupController's popup reference and calls
 * remove on its registration, so the controller drops the dismissed window.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener
{
    public final PopupController owner;

    public PopupDismissListener2(PopupController owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        PopupController controller = this.owner;
        controller.popup = null;
        controller.registration.remove();
    }
}
