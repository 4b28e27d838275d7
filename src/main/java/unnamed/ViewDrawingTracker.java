/*
 * Hands out drawing layers for a Compose host view and releases them when they are given back.
 * Both operations lock the same object. The constructor registers configuration callbacks on the
 * application context if the view is already attached, and also installs an attach-state listener.
 */
package unnamed;

import android.content.Context;

public final class ViewDrawingTracker implements StateHolder {
    public final ComposeHostView view;
    public final Object lock;
    public final ConfigCallbacks configCallbacks;
    /**
     * Guards against registering configCallbacks more than once from this object.
     */
    public boolean registered;

    public ViewDrawingTracker(ComposeHostView hostView) {
        this.view = hostView;
        this.lock = new Object();
        this.configCallbacks = new ConfigCallbacks();
        if (hostView.isAttachedToWindow()) {
            Context context = hostView.getContext();
            if (!this.registered) {
                context.getApplicationContext().registerComponentCallbacks(this.configCallbacks);
                this.registered = true;
            }
        }
        hostView.addOnAttachStateChangeListener(new AttachListener(this, (byte) 0));
    }

    @Override
    public final DrawLayer getState() {
        DrawLayer layer;
        synchronized (this.lock) {
            // The drawing id is read only for its side effects; the layer is built from a new
            // LayerImpl that does not use it.
            this.view.getUniqueDrawingId();
            LayerImpl impl = new LayerImpl();
            layer = new DrawLayer(impl);
        }
        return layer;
    }

    @Override
    public final void setState(DrawLayer layer) {
        synchronized (this.lock) {
            // The released flag makes discard run at most once per layer, even if the same layer
            // is handed back twice.
            if (!layer.released) {
                layer.released = true;
                layer.discard();
            }
        }
    }
}
