/*
 * Lifecycle callback that holds its CallbackTarget only through a WeakReference, so it does not
 * keep the target reachable. onPause and onStop both call notifyChanged, and do nothing once the
 * target has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallback extends DisplayUtils {
    public final WeakReference callbackRef;

    public WeakCallback(CallbackTarget target) {
        this.callbackRef = new WeakReference<>(target);
    }

    @Override
    public final void onPause() {
        CallbackTarget target = (CallbackTarget) this.callbackRef.get();
        if (target != null) {
            target.notifyChanged();
        }
    }

    @Override
    public final void onStop() {
        CallbackTarget target = (CallbackTarget) this.callbackRef.get();
        if (target != null) {
            target.notifyChanged();
        }
    }
}
