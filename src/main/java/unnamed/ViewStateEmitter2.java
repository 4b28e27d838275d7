package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import kotlin.Unit;

/**
 * Collects a flow in one of two modes, chosen by constructor argument order. With the adapter
 * first, each QueryResult is submitted to the adapter. With the fragment first, each FieldValue
 * toggles the fragment's loading, network-error and load-error views.
 */
public final class ViewStateEmitter2 implements kotlinx.coroutines.flow.FlowCollector {
    public final byte kind;
    public final ListAdapter2 adapter;
    public final CategoryFragment fragment;

    public ViewStateEmitter2(ListAdapter2 listAdapter, CategoryFragment categoryFragment) {
        this.kind = 0;
        this.adapter = listAdapter;
        this.fragment = categoryFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        CategoryFragment d;
        switch (kind) {
            case 0:
                QueryResult queryResult = (QueryResult) obj;
                d = this.fragment;
                // The dispatcher is read from the fragment on every emission, so a replaced
                // dispatcher is picked up.
                cm7 coroutineDispatcher = d.dispatcher;
                this.adapter.submitQuery(coroutineDispatcher, queryResult);
                return Unit.INSTANCE;
            default:
                // A state that is neither LoadingState nor PrefetchStateCached hides all three
                // views. For example, LoadingState with 5 items already in the adapter also hides
                // the loading view.
                FieldValue fieldValue = (FieldValue) obj;
                ListAdapter2 listAdapter = this.adapter;
                // Loading shows only while loading with an empty adapter. An IOException cause
                // shows the network error, any other cause the load error.
                d = this.fragment;
                ((View) d.loadingWrapper.getValue()).setVisibility((!(fieldValue instanceof LoadingState) || listAdapter.getItemCount() != 0) ? View.GONE : View.VISIBLE);
                ((ViewGroup) d.errorNetworkWrapper.getValue()).setVisibility((!(fieldValue instanceof PrefetchStateCached) || !(((PrefetchStateCached) fieldValue).cause instanceof IOException)) ? View.GONE : View.VISIBLE);
                ((ViewGroup) d.errorLoadWrapper.getValue()).setVisibility((!(fieldValue instanceof PrefetchStateCached) || (((PrefetchStateCached) fieldValue).cause instanceof IOException)) ? View.GONE : View.VISIBLE);
                // Both modes finish synchronously and never suspend on the continuation.
                return Unit.INSTANCE;
        }
    }

    /**
     * Same parameter types as the first constructor in reverse order. This order selects the
     * view-state mode.
     */
    public ViewStateEmitter2(CategoryFragment categoryFragment, ListAdapter2 listAdapter) {
        this.kind = 1;
        this.fragment = categoryFragment;
        this.adapter = listAdapter;
    }
}
