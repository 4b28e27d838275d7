/*
 * Abstract base for a set of hooks. The optional members default to no-ops, false, a one-second
 * interval, a null observer and an empty value context. Subclasses must supply the members for
 * starting, pausing, resuming, invalidating, registering and scheduling entries, and for the
 * coroutine context.
 */
package unnamed;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class FeatureHooks {
    public void onStart() {
    }

    public boolean isEnabled() {
        // The stored value is cast and unboxed, so a non-Boolean value throws ClassCastException
        // and a null one throws NullPointerException.
        return ((Boolean) CacheStore.ENABLED.get()).booleanValue();
    }

    public boolean collectsParameterInfo() {
        return false;
    }

    public boolean collectsSourceInfo() {
        return false;
    }

    public long getIntervalMillis() {
        return 1000L;
    }

    public HookObserver getObserver() {
        // Returns null by default, so there is no observer unless a subclass overrides this.
        return null;
    }

    public ValueContext getValueContext() {
        return FeatureDefaults.EMPTY_VALUES;
    }

    public boolean isTracing() {
        return false;
    }

    public void collectData(Set set) {
    }

    public void attach(HookClient client) {
    }

    public void onFinish() {
    }

    public void detach(HookClient client) {
    }

    public abstract void start(CacheEntry entry, Function2 content);

    public abstract SlotSet startPaused(CacheEntry entry, PausePolicy policy, Function2 content);

    public abstract CoroutineContext getCoroutineContext();

    public abstract void invalidate(CacheEntry entry);

    public abstract CacheValue resolve(CacheKey2 key);

    public abstract SlotSet resumePaused(CacheEntry entry, PausePolicy policy, SlotSet slots);

    public abstract void invalidateScope(ScopeUpdateScope scope);

    public abstract void register(CacheEntry entry);

    public abstract Cancellable schedule(TaskRunner taskRunner);

    public abstract void unregister(CacheEntry entry);
}
