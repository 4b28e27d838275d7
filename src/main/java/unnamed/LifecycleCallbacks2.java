/*
 * Runs one of two pre-attach steps for a fragment, chosen by the mode byte. Mode 0 attaches and
 * restores the saved-state controller. Any other mode publishes the host context to the fragment's
 * context listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LifecycleCallbacks2 extends PreAttachCallback {
    public final BaseFragment fragment;
    public final byte mode;

    public LifecycleCallbacks2(BaseFragment fragment, byte mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPreAttached() {
        switch (this.mode) {
            case 0: {
                BaseFragment fragment = this.fragment;
                fragment.savedStateController.performAttach();
                DisplayUtils.enableSavedState(fragment);
                Bundle savedState = fragment.savedState;
                Bundle bundle;
                if (savedState != null) {
                    // Restore receives null when there is no saved bundle or when that bundle
                    // lacks "registryState".
                    bundle = savedState.getBundle("registryState");
                } else {
                    bundle = null;
                }

                fragment.savedStateController.performRestore(bundle);
                break;
            }
            default: {
                BaseFragment fragment = this.fragment;
                ContextHelper helper = fragment.contextHelper;
                Context context = fragment.host.context;
                // The context is stored before any listener runs, so a listener reading the helper
                // already sees it; the copy-on-write set iterates over a snapshot taken at loop
                // start.
                helper.context = context;

                for (ContextListener next : (CopyOnWriteArraySet<ContextListener>) helper.listeners) {
                    next.onContextAvailable(context);
                }
            }
        }
    }
}
