/*
 * Component that starts enabled and, during construction, wires a dispatcher, a renderer and an
 * ApplyResult back to itself. It reports no animation and creates its main-looper handler lazily.
 */
package unnamed;

import android.os.Looper;

public final class LooperBoundComponent extends ComponentBase {
    public boolean enabled;
    public MainThreadHandler handler;
    public final LooperDispatcher dispatcher;
    public final LooperRenderer renderer;
    public final ApplyResult controller;

    public LooperBoundComponent(AppMeasurementImpl component) {
        super(component);
        this.enabled = true;
        this.dispatcher = new LooperDispatcher(this);
        this.renderer = new LooperRenderer(this);
        ApplyResult controller = new ApplyResult();
        controller.owner = this;
        this.controller = controller;
    }

    @Override
    public final boolean isAnimated() {
        return false;
    }

    public final void ensureHandler() {
        checkInitialized();
        // Runs after checkInitialized. The handler is built only on the first call, so repeated
        // calls reuse one instance.
        if (this.handler == null) {
            this.handler = new MainThreadHandler(Looper.getMainLooper(), (byte) 1);
        }
    }
}
