/*
 * Click listener for a picker dialog that reports the item currently selected inside a container
 * and then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class ViewClickListener2 implements View.OnClickListener {
    public final byte mode;
    public final ViewGroup container;
    public final Function1 callback;
    public final PickerDialog dialog;

    public ViewClickListener2(ViewGroup container, Function1 callback, PickerDialog dialog, byte mode) {
        this.mode = mode;
        this.container = container;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Both values of mode run the same steps. A null container or an empty selection does nothing,
     * so the dialog stays open. Otherwise the callback receives the selected item before the
     * dialog is dismissed, which means the callback runs while the dialog is still showing.
     */
    @Override
    public void onClick(View view) {
        BaseDialog dialog = this.dialog;
        Function1 callback = this.callback;
        ViewGroup container = this.container;
        switch (this.mode) {
            case 0:
                if (container != null) {
                    SelectedItem item = ViewGroupItems.findSelected(container);
                    if (item != null) {
                        callback.invoke(item);
                        dialog.dismiss();
                    }
                }
                return;
            default:
                if (container != null) {
                    SelectedItem item = ViewGroupItems.findSelected(container);
                    if (item != null) {
                        callback.invoke(item);
                        dialog.dismiss();
                    }
                }
                return;
        }
    }

}
