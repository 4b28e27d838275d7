/*
 * Wraps an item-click listener so one click reaches both a delegate listener and ListPopupHelper.
 * The anchor view and adapter view are held only weakly, so the popup helper is skipped once
 * either has been collected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public ResultGroup config;
    public WeakReference viewRef;
    public WeakReference anchorRef;
    public AdapterView.OnItemClickListener delegate;
    public boolean handled;

    public final boolean isHandled() {
        return handled;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        view.getClass();
        AdapterView.OnItemClickListener listener = this.delegate;
        if (listener != null) {
            // The delegate always runs first, and it runs even when the weak references are
            // already cleared.
            listener.onItemClick(adapterView, view, position, id);
        }
        // anchorRef holds the View and viewRef holds the AdapterView. Both must still be reachable
        // before the helper is called with config.
        View innerView = (View) this.anchorRef.get();
        AdapterView innerAdapterView = (AdapterView) this.viewRef.get();
        if (innerView != null && innerAdapterView != null) {
            ListPopupHelper.onItemClicked(this.config, innerView, innerAdapterView);
        }
    }
}
