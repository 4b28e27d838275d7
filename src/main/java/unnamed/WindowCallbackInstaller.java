/*
 * Hooks window callbacks for views. installFor finds the view's window and runs a
 * CallbackDispatcher2 block on its decor view at once. If there is no decor view yet, it adds the
 * block as a listener on a per-window CallbackHolder kept through CallbackRegistry. uninstall
 * takes the window's wrapper out of windowMap and out of the window's callback chain. Install and
 * remove tasks are posted to a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowCallbackInstaller {
    public final WindowOwner owner;
    public final Scope scope;
    public final Dispatcher dispatcher;
    public final Logger4 logger;
    /**
     * Maps each wrapped Window to its CallbackWrapper; uninstall removes the entry.
     */
    public final LinkedHashMap windowMap = new LinkedHashMap();
    public boolean installed;
    public final Handler handler;
    public final ChildListener listener;

    public WindowCallbackInstaller(
            WindowOwner owner,
            Scope scope,
            Dispatcher dispatcher,
            Logger4 logger
    ) {
        logger.getClass();
        this.owner = owner;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.logger = logger;
        // Bound to the main looper, so posted tasks run on the main thread whichever thread posts
        // them.
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = new ChildListener(this);
    }

    public final void installFor(View view) {
        Window owner = ViewUtils.windowOf(view);
        // A view for which windowOf returns null gets nothing installed.
        if (owner == null) {
            return;
        }
        CallbackDispatcher2 block = new CallbackDispatcher2(this, owner, (byte) 3);
        View peekDecorView = owner.peekDecorView();
        // If the decor view already exists, the block runs now and no listener is added.
        if (peekDecorView != null) {
            block.invoke(peekDecorView);
            return;
        }
        CallbackHolder callbackHolder;
        // Lookup and creation of a registry run under CallbackRegistry.LOCK, so concurrent calls
        // here create at most one registry per window.
        synchronized (CallbackRegistry.LOCK) {
            WeakHashMap weakHashMap =
                    CallbackRegistry.registryMap;
            // Windows are held weakly and registries through WeakReference; a cleared reference is
            // treated like a missing one.
            Reference resolutionContext = (Reference) weakHashMap.get(owner);
            CallbackRegistry registry = resolutionContext != null ?
                    (CallbackRegistry) resolutionContext.get() : null;
            if (registry != null) {
                callbackHolder = registry.holder;
            } else {
                Window.Callback callback = owner.getCallback();
                // Without an existing callback no registry is set on the window; the listener goes
                // to a new CallbackHolder of kind 1.
                if (callback == null) {
                    callbackHolder = new CallbackHolder((byte)1);
                } else {
                    CallbackRegistry newRegistry = new CallbackRegistry(callback);
                    // Wraps the current callback in the new registry and records it, so later
                    // calls reuse its holder.
                    owner.setCallback(newRegistry);
                    weakHashMap.put(owner, new WeakReference(newRegistry));
                    callbackHolder = newRegistry.holder;
                }
            }
        }
        ((CopyOnWriteArrayList) callbackHolder.listeners)
                .add(new HolderListener(callbackHolder, owner, block));
    }

    public final void scheduleInstall() {
        // Kind 1 is posted for install and kind 0 for removal; both run later on the main thread.
        ScheduleTask block = new ScheduleTask(this, (byte) 1);
        this.handler.post(block);
    }

    public final void scheduleRemove() {
        ScheduleTask block = new ScheduleTask(this, (byte) 0);
        this.handler.post(block);
    }

    public final void uninstall(Window window) {
        CallbackWrapper wrapper = (CallbackWrapper)
                this.windowMap.remove(window);
        // A window that was never wrapped, or was already removed, is ignored.
        if (wrapper == null) return;
        // If another callback sits on top, walks the CallbackWrapper delegates to the one that
        // points at ours and links it past ours.
        if (window.getCallback() != wrapper) {
            Window.Callback c = (Window.Callback)
                                window.getCallback();
            while (true) {
                if (!(c instanceof CallbackWrapper)) {
                    // A link that is not a CallbackWrapper ends the search; ours stays in the
                    // chain and only a warning is logged.
                    this.logger.warn("Unwrapped window callback");
                    return;
                }
                CallbackWrapper aWrapper = (CallbackWrapper) c;
                if (aWrapper.delegate == wrapper) {
                    aWrapper.delegate = wrapper.delegate;
                    break;
                } else {
                    c = aWrapper.delegate;
                }
            }
        } else {
            Window.Callback newDelegate =
                    wrapper.delegate;
            // When ours is outermost, its delegate is put back directly, and a NoOpWindowCallback
            // delegate becomes null.
            window.setCallback(
                    newDelegate instanceof NoOpWindowCallback ? null :
                            newDelegate);
        }
        // The same warning text is logged after both successful unwrap paths.
        this.logger.warn("Unwrapped window callback");
    }
}
