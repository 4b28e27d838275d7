/*
 * Ties a composition's lifetime to a ComposeViewHost and a lifecycle. setContent hands content to
 * the host through a ReadyCallback that runs when the host is ready. Lifecycle events drive the
 * rest: ON_CREATE re-applies the stored content, and ON_DESTROY disposes. dispose tears down only
 * once, guarded by disposed, but calls release on parentContext every time it runs.
 */
package unnamed;

import com.miretra.books.R;

import kotlin.jvm.functions.Function2;

public final class WrappedComposition implements DisposableComposition, LifecycleObserverCompat
{
    public final ComposeViewHost view;
    public final CacheEntry parentContext;
    public boolean disposed;
    public LifecycleCallbacks onDisposed;
    public ActionCallback content;

    public WrappedComposition(ComposeViewHost owner, CacheEntry original)
    {
        this.view = owner;
        this.parentContext = original;
        // Content starts as Async.defaultContent, and ON_CREATE re-applies this field.
        this.content = Async.defaultContent;
    }

    public final void dispose()
    {
        // Clearing the view tag, removing the lifecycle observer, and running and dropping the
        // host's dispose handle happen only on the first call.
        if (!this.disposed) {
            this.disposed = true;
            ComposeViewHost ownerView = this.view;
            ownerView.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleCallbacks lifecycleCallbacks = this.onDisposed;
            if (lifecycleCallbacks != null) {
                lifecycleCallbacks.removeObserver(this);
            }
            this.onDisposed = null;
            DisposeHandle disposeHandle = ownerView.disposeHandle;
            if (disposeHandle != null) {
                disposeHandle.onDispose.invoke();
            }
            ownerView.disposeHandle = null;
        }
        // Runs on every call, including repeated ones after disposal.
        this.parentContext.release();
    }

    public final void setContent(Function2 content)
    {
        ReadyCallback readyCallback = new ReadyCallback(this, (ActionCallback) content, (byte) 23);
        this.view.setOnReadyForComposition(readyCallback);
    }

    @Override
    public final void onStateChanged(LocalContext source, LifecycleEvent event)
    {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else {
            // An ON_CREATE that arrives after disposal is ignored, so a disposed composition never
            // gets its content back.
            if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
                setContent(this.content);
            }
        }
    }
}
