/*
 * Listens for a view being attached to and detached from its window, and kind picks the behavior.
 * With kind 0 it requests insets on every attach. With any other kind it removes itself on the
 * first attach and then requests insets, so it acts only once.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final byte kind;

    public AttachStateListener(byte kind) {
        this.kind = kind;
    }

    private final void handleView(View v) {

    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch (kind) {
            case 0:
                v.getClass();
                v.requestApplyInsets();
                break;
            default:
                v.removeOnAttachStateChangeListener(this);
                v.requestApplyInsets();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 0:
                v.getClass();
                break;
            default:
        }
    }
}
