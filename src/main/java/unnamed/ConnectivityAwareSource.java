/*
 * Wraps another NetworkChannel and passes every call to it. Along the way it keeps a connectivity
 * listener registered for as long as the wrapper is in use. When a ConnectivityManager is
 * available, the constructor registers a default network callback. Otherwise it registers a
 * broadcast receiver for connectivity changes, and in both cases it stores a Runnable that undoes
 * the registration. release runs that Runnable at most once, under the lock, and then releases the
 * delegate.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class ConnectivityAwareSource extends NetworkChannel {

    /**
     * release reads and clears cancelCallback while holding this monitor.
     */
    public final Object lock = new Object();
    public final NetworkChannel delegate;
    public final Context context;
    public final ConnectivityManager connectivityManager;
    /**
     * Stays null when the context was null or registration threw a SecurityException. In that case
     * release has nothing to undo.
     */
    public Runnable cancelCallback;

    @Override
    public final ChannelCall createCall(CallTarget target, CallSettings settings) {
        return this.delegate.createCall(target, settings);
    }

    public ConnectivityAwareSource(NetworkChannel delegate, Context context) {

        this.delegate = delegate;
        this.context = context;
        // A null context skips monitoring entirely. The field is set to null and no registration
        // happens.
        if (context != null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                // The receiver branch inside this call is reached only when the context exists but
                // getSystemService returned null.
                registerNetworkCallback();
                return;
            } catch (SecurityException e) {
                // Monitoring is optional; continue without it when access is denied.
                return;
            }
        }

        connectivityManager = null;
    }

    @Override
    public final void goIdle() {
        this.delegate.goIdle();
    }

    @Override
    public final ChannelState currentState() {
        return this.delegate.currentState();
    }

    @Override
    public final void watchState(ChannelState state, StateListener listener) {
        this.delegate.watchState(state, listener);
    }

    @Override
    public final NetworkChannel release() {
        Object monitor = this.lock;
        synchronized (monitor) {
            Runnable it = this.cancelCallback;
            // Clearing the field after running it means a second release doesn't unregister again.
            // The delegate's release still runs each time.
            if (it != null) {
                it.run();
                this.cancelCallback = null;
            }
        }
        return this.delegate.release();
    }

    public final void registerNetworkCallback() {
        if (connectivityManager != null) {
            final ConnectivityAwareSource systemAvailableCallback = this;
            ChannelNetworkCallback networkCallback = new ChannelNetworkCallback(systemAvailableCallback, (byte) 0);
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
            this.cancelCallback = new CallbackUnregister(systemAvailableCallback, networkCallback, (byte) 0);
        } else {
            ConnectivityChangeReceiver connectivityReceiver = new ConnectivityChangeReceiver(this, (byte) 0);
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            this.context.registerReceiver(connectivityReceiver, intentFilter);
            this.cancelCallback = new FutureCallbackAdapter((byte) 2, this, connectivityReceiver, false);
        }
    }
}
