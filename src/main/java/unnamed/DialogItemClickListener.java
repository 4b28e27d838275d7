/*
 * Handles a tap on a dialog list item. It forwards the tapped position and the dialog in
 * dialogHolder.b to builder.h's onClick, then dismisses that dialog unless builder.j is set.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final xg builder;
    public final ah dialogHolder;

    public DialogItemClickListener(final xg builder, final ah dialogHolder) {
        this.builder = builder;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        // The callback runs before the dismiss, so it still sees the dialog open.
        this.builder.h.onClick(this.dialogHolder.b, n);
        if (!this.builder.j) {
            this.dialogHolder.b.dismiss();
        }
    }
}
