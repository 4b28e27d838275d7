/*
 * Routes each lifecycle event according to which constructor was used, as recorded in kind. Kind 0
 * forwards the event to the matching callback of a ds3 observer and then to an optional next fp7.
 * Kind 1 enables a tg9 ticker on start, disables it on stop, and on destroy cancels it and
 * detaches from the wo7 registry. Kind 2 dispatches to handler lists cached per class in
 * ReflectionCache, running those for the event first and then those for ON_ANY.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleAdapter implements fp7 {
    public final byte kind;
    public final Object target;
    /**
     * Holds the next observer, the registry or the ObserverInfo, depending on kind; onStateChanged
     * casts it back to match.
     */
    public final Object observers;

    public LifecycleAdapter(ds3 observer, fp7 next) {
        this.kind = 0;
        this.target = observer;
        this.observers = next;
    }

    public LifecycleAdapter(tg9 ticker, TickerOptions options, wo7 registry) {
        this.kind = 1;
        this.target = ticker;
        this.observers = registry;
    }

    @Override
    public final void onStateChanged(
             ip7 source,
             LifecycleEvent event) {

        byte kind = this.kind;
        Object target = this.target;
        Object observers = this.observers;
        switch (kind) {
            case 0: {
                ds3 observer = (ds3) target;
                switch (event) {
                    case ON_CREATE:
                        observer.onCreate(source);
                        break;
                    case ON_START:
                        observer.onStart(source);
                        break;
                    case ON_RESUME:
                        observer.onResume(source);
                        break;
                    case ON_PAUSE:
                        observer.onPause(source);
                        break;
                    case ON_STOP:
                        observer.onStop(source);
                        break;
                    case ON_DESTROY:
                        observer.onDestroy(source);
                        break;
                    // Delivering ON_ANY itself is treated as an illegal argument, and the method
                    // returns without calling the next observer.
                    case ON_ANY:
                        ErrorHelper.throwIllegalArgumentMessage("ON_ANY must not been send by anybody");
                        return;
                    default:
                        FeatureInitializer.fail();
                        return;
                }
                // The next observer runs after this one's callback; a null next is skipped.
                fp7 nextObserver = (fp7) observers;
                if (nextObserver != null) {
                    nextObserver.onStateChanged(source, event);
                }
                return;
            }
            case 1: {
                tg9 ticker = (tg9) target;
                wo7 registry = (wo7) observers;
                switch (event) {
                    case ON_START:
                        ticker.setEnabled(true);
                        return;
                    case ON_STOP:
                        ticker.setEnabled(false);
                        return;
                    // After cancelling the ticker, the adapter removes itself from the registry,
                    // so it is detached once the owner is destroyed.
                    case ON_DESTROY:
                        ticker.cancel();
                        registry.removeObserver(this);
                        return;
                    // Create, resume, pause and any other event leave the ticker unchanged.
                    default:
                        return;
                }
            }
            default: {
                ObserverInfo info = (ObserverInfo) observers;
                LifecycleOwnerTarget lifecycleTarget = (LifecycleOwnerTarget) target;
                HashMap handlers = info.handlers;
                // Handlers for the exact event run before the ON_ANY handlers; a list missing from
                // the map comes back as null and is passed on as null.
                ObserverInfo.invokeCallbacks((List) handlers.get(event), source, event, lifecycleTarget);
                ObserverInfo.invokeCallbacks((List) handlers.get(LifecycleEvent.ON_ANY), source, event, lifecycleTarget);
                return;
            }
        }
    }

    public LifecycleAdapter( LifecycleOwnerTarget target) {
        this.kind = 2;
        this.target = target;
        // Uses the cached ObserverInfo for the target's class when one is present; otherwise it
        // builds one with createInfo.
        ReflectionCache cache = ReflectionCache.sharedInstance;
        Class type = target.getClass();
        ObserverInfo info = (ObserverInfo) cache.infoCache.get(type);
        Object fallback = info;
        if (info == null) {
            ObserverInfo created = cache.createInfo(type, null);
            fallback = created;
        }
        this.observers = fallback;
    }
}
