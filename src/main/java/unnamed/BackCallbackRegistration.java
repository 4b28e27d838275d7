/*
 * Owns one back-press callback on a dispatcher and adds or removes it at a fixed priority; the
 * kind of callback depends on the platform level.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistration extends BackHandlerBase
{
    public final OnBackInvokedDispatcher dispatcher;
    public final OnBackInvokedCallback callback;
    public final int priority;
    public boolean registered;
    
    public BackCallbackRegistration(final OnBackInvokedDispatcher dispatcher, final int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        OnBackInvokedCallback callback;
        // On API 33 a plain method reference is used; other levels get an AnimatedBackCallback
        // wrapping this object.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            callback = this::onBackInvoked;
        }
        else {
            callback = new AnimatedBackCallback(this);
        }
        this.callback = callback;
    }
    
    @Override
    public final void setRegistered(final boolean registered) {
        // The registered flag makes this idempotent: the dispatcher is called only when the
        // requested state differs from the current one.
        if (registered && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.registered = true;
        }
        else if (!registered && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }
}
