/*
 * Collects flow values for a collection fragment and its list adapter, in one of two modes fixed
 * by which constructor built it. Mode 0 passes each query result to the adapter together with the
 * fragment's lifecycle; mode 1 sets the loading, network-error and general-error views from each
 * prefetch state. emit always returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import kotlin.Unit;

public final class ViewStateCollector implements kotlinx.coroutines.flow.FlowCollector {

    // 0 submits query results to the adapter, 1 updates the load-state views
    public final byte $r8$classId;
    public final ListAdapter2 adapter;
    public final CollectionFragment fragment;

    /**
     * Adapter-first argument order builds mode 0, for query results.
     */
    public ViewStateCollector(ListAdapter2 adapter, CollectionFragment collectionFragment) {
        this.$r8$classId = 0;
        this.adapter = adapter;
        this.fragment = collectionFragment;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        CollectionFragment collectionFragment = this.fragment;
        ListAdapter2 listAdapter2 = this.adapter;
        switch (this.$r8$classId) {
            case 0:
                QueryResult queryResult = (QueryResult) obj;
                ViewLifecycle lifecycle = collectionFragment.lifecycle;
                // getClass fails fast with a NullPointerException if the fragment's lifecycle
                // field is null.
                lifecycle.getClass();
                listAdapter2.submitData(lifecycle, queryResult);
                break;
            // For a PrefetchStateCached state, an IOException error shows the network-error view
            // and any other error, including none, shows the general error view; every other state
            // hides both.
            default:
                FieldValue fieldValue = (FieldValue) obj;
                View loadingWrapper = (View) collectionFragment.loadingWrapper.getValue();
                fieldValue.getClass();
                // The loading view shows only while loading
                // with no items, so already shown rows get no loading view.
                loadingWrapper.setVisibility(fieldValue instanceof PrefetchStateLoading && listAdapter2.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                ((ViewGroup) collectionFragment.networkErrorWrapper.getValue()).setVisibility((fieldValue instanceof PrefetchStateCached) && (((PrefetchStateCached) fieldValue).error instanceof IOException) ? View.VISIBLE : View.GONE);
                ((ViewGroup) collectionFragment.errorWrapper.getValue()).setVisibility((!(fieldValue instanceof PrefetchStateCached) || (((PrefetchStateCached) fieldValue).error instanceof IOException)) ? View.GONE : View.VISIBLE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fragment-first argument order builds mode 1, for prefetch states.
     */
    public ViewStateCollector(CollectionFragment collectionFragment, ListAdapter2 listAdapter2) {
        this.$r8$classId = 1;
        this.fragment = collectionFragment;
        this.adapter = listAdapter2;
    }
}
