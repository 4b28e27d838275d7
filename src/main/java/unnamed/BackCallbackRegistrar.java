/*
 * Keeps at most one back-gesture callback registered with a view's dispatcher and later removes
 * it. register creates a callback through createCallback only when none is held and the view has a
 * dispatcher, and stores it in callback. unregister gives that same stored instance back to the
 * dispatcher and clears the field, so register must be followed by unregister before a new
 * callback can be registered.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(BackHandler handler) {
        Objects.requireNonNull(handler);
        return new BackInvoker(handler, (byte)2);
    }

    public void register(BackHandler handler, View view, boolean prioritize) {
        if (this.callback == null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                OnBackInvokedCallback callback = this.createCallback(handler);
                this.callback = callback;
                // A true prioritize flag passes priority 1000000 instead of 0, so the dispatcher
                // offers back events to this callback before callbacks at priority 0.
                dispatcher.registerOnBackInvokedCallback(prioritize ? 1000000 : 0, callback);
            }
        }

    }

    public void unregister(View view) {
        if (this.callback != null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(this.callback);
                // The field is cleared only when a dispatcher is found; if the view has none,
                // callback stays set and a later register call does nothing.
                this.callback = null;
            }
        }

    }
}
