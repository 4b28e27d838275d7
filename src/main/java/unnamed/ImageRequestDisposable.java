/*
 * Ties one image load to the view of its ImageViewTarget through that view's ObserverRegistry,
 * which has a single activeRequest slot. start adds this object and the target as lifecycle
 * observers, then takes over the slot and tears down the request that held it. assertActive does
 * the same takeover only when the view is detached, and then aborts with a CancellationException.
 * onDestroy swaps the registry's clear job for a new one launched on the main immediate dispatcher
 * and clears current.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ImageRequestDisposable implements RequestDelegate {

    public final RealImageLoader result;
    public final LifecycleCallbacks lifecycle;
    public final ImageLoadRequest request;
    public final ImageViewTarget target;
    /**
     * Work cancelled with a null cause when a later request for the same view takes over the
     * registry.
     */
    public final OptionalContext viewTarget;

    public ImageRequestDisposable(RealImageLoader realImageLoader, ImageLoadRequest imageLoadRequest, ImageViewTarget imageViewTarget, LifecycleCallbacks lifecycleCallbacks, OptionalContext optionalContext) {
        this.result = realImageLoader;
        this.request = imageLoadRequest;
        this.target = imageViewTarget;
        this.lifecycle = lifecycleCallbacks;
        this.viewTarget = optionalContext;
    }

    @Override
    public final void assertActive() {
        if (!this.target.view.isAttachedToWindow()) {
            ObserverRegistry registry = ImageUtils.getRequestManager(this.target.view);
            // Takeover: cancel the previous request's work and remove its target and itself from
            // its own lifecycle before recording this request as active.
            ImageRequestDisposable previous = registry.activeRequest;
            if (previous != null) {
                LifecycleCallbacks previousLifecycle = previous.lifecycle;
                previous.viewTarget.cancel(null);
                previousLifecycle.removeObserver(previous.target);
                previousLifecycle.removeObserver(previous);
            }
            registry.activeRequest = this;
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public final void onDestroy(LocalContext localContext) {
        ObserverRegistry registry = ImageUtils.getRequestManager(this.target.view);
        // The registry is the lock, so cancelling the pending clearJob and storing its replacement
        // happen as one step, and only one clear job is kept.
        synchronized (registry) {
            ActiveJob clearJob = registry.clearJob;
            if (clearJob != null) {
                clearJob.cancel(null);
            }
            EmptyContextProvider context = EmptyContextProvider.instance;
            CoroutineDispatcherBase defaultDispatcher = DispatcherProvider.defaultDispatcher;
            registry.clearJob = CoroutineLaunchKt.launch(context, MainDispatcherHolder.main.immediate, null, new ThrowingPredicate(registry, null, (byte) 21), 2);
            registry.current = null;
        }
    }

    @Override
    public final void start() {
        LifecycleCallbacks lifecycleCallbacks = this.lifecycle;
        lifecycleCallbacks.addObserver(this);
        ImageViewTarget imageViewTarget = this.target;
        lifecycleCallbacks.removeObserver(imageViewTarget);
        lifecycleCallbacks.addObserver(imageViewTarget);
        ObserverRegistry registry = ImageUtils.getRequestManager(imageViewTarget.view);
        ImageRequestDisposable previous = registry.activeRequest;
        if (previous != null) {
            LifecycleCallbacks previousLifecycle = previous.lifecycle;
            previous.viewTarget.cancel(null);
            previousLifecycle.removeObserver(previous.target);
            previousLifecycle.removeObserver(previous);
        }
        registry.activeRequest = this;
    }
}
