/*
 * Reacts to a context becoming ready in one of two modes. Mode 0 requires the host to be a
 * HostActivity and attaches the controller of its fragment host callback, passing that callback
 * twice and null. Any other mode forwards the context to ComponentHost.dispatchContextReady.
 */
package unnamed;

import android.content.Context;

public final class AttachCallback implements ContextReadyListener {
    public final byte mode;
    public final ComponentHost activity;

    public AttachCallback(ComponentHost activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onContextReady(Context context) {
        byte kind = this.mode;
        ComponentHost host = this.activity;
        switch (kind) {
            case 0:
                HostCallback callback = ((HostActivity) host).mFragments.host;
                callback.fragmentManager.attachController(callback, callback, null);
                return;
            default:
                ComponentHost.dispatchContextReady(host, context);
                return;
        }
    }
}
