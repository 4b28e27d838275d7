/*
 * List adapter base that delegates item storage to a list differ. The differ computes changes on a
 * background executor and reports them through a notifier bound to this adapter.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ListAdapterBase extends BaseRecyclerAdapter {
    public final ListDiffer delegate;

    public ListAdapterBase(ViewEffectUtils diffUtil) {
        ListChangeObserver observer = new ListChangeObserver(this);
        Object useDefault = ListDiffer.defaultExecutor;
        AdapterNotifier notifier = new AdapterNotifier(this);
        ExecutorService executor;
        // The background executor is shared and created on first use.
        synchronized (BackgroundExecutors.lock) {
            executor = BackgroundExecutors.executor;
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
                BackgroundExecutors.executor = executor;
            }
        }
        DifferConfig config = new DifferConfig((byte) 7, executor, diffUtil, false);
        this.delegate = new ListDiffer(notifier, config);
        // The observer is registered after the differ exists, so it only sees list changes
        // submitted through this adapter's differ.
        this.delegate.listeners.add(observer);
    }

    @Override
    public final int getCount() {
        return this.delegate.currentList.size();
    }

    public final Object getItem(int position) {
        return this.delegate.currentList.get(position);
    }

    /**
     * Passes a null completion callback, so callers are not told when the new list has been
     * applied.
     */
    public final void setItems(List items) {
        this.delegate.submitList(items, null);
    }

}
