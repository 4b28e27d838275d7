/*
 * Cleans up when a popup window closes. It detaches the lifecycle observer from the owner's
 * lifecycle, then runs any callback stored in the dismiss state object.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener3 implements PopupWindow.OnDismissListener {
    public final am7 lifecycleOwner;
    public final LifecycleObserverHandler observer;
    public final w1 dismissCallback;

    public PopupDismissListener3(am7 owner, LifecycleObserverHandler lifecycleObserverHandler, w1 popupState) {
        this.lifecycleOwner = owner;
        this.observer = lifecycleObserverHandler;
        this.dismissCallback = popupState;
    }

    @Override
    public void onDismiss() {
        LifecycleCallbacks lifecycle;
        am7 owner = this.lifecycleOwner;
        // A null owner or a null lifecycle only skips observer removal. The dismiss callback below
        // still runs.
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            lifecycle.removeObserver(this.observer);
        }
        // dismissCallback itself must be non-null. Only the callback it holds may be absent.
        DispatchFunction4 callback = (DispatchFunction4) this.dismissCallback.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

}
