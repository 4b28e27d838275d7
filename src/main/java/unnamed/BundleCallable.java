/*
 * Runs a bundle request on the owner's handler when called, so the work can go anywhere a Callable
 * is accepted.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final BundleOwner owner;
    public final BundleRequest request;
    public final Bundle extras;

    public BundleCallable(BundleOwner owner, BundleRequest request, Bundle extras, byte mode) {
        this.mode = mode;
        this.request = request;
        this.extras = extras;
        this.owner = owner;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        // Every mode value takes the same path. Each call reads the owner's current handler,
        // prepares it first, then processes the extras with the request and returns that result.
        switch (this.mode) {
            case 0: {
                BundleHandler handler = this.owner.handler;
                handler.prepare();
                return handler.process(this.extras, this.request);
            }
            default: {
                BundleHandler handler = this.owner.handler;
                handler.prepare();
                return handler.process(this.extras, this.request);
            }
        }
    }

    /**
     * Set at construction; call does the same work whatever its value.
     */
    public final byte mode;
}
