/*
 * Shows a collection screen as a grid built from three adapters joined into one: a list fed from
 * uiState, paged books from collectionFlow, and a footer for loading more pages. onViewCreated
 * wires the adapters and then launches coroutines on the view lifecycle scope, each feeding one
 * adapter or view from a flow. The paged adapter's load states drive both the footer and three
 * full-screen wrappers for loading, network error and other errors. The retry buttons in both
 * error wrappers call the paged adapter's retry.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import project.widget.SecNavigationView
import java.io.IOException

class CollectionFragment : BaseScreenFragment3(R.layout.screen_collection) {

    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel<CollectionViewModel>()
    }

    /**
     * Each view getter looks the view up again on every access through requireView, so it throws
     * if read before the view exists or after it is destroyed.
     */
    private val toolbar
        get() = requireView().findViewById<SecNavigationView>(R.id.toolbar_screen_collection)

    private val recyclerView
        get() = requireView().findViewById<RecyclerView>(R.id.rv_screen_collection)

    private val loadingWrapper
        get() = requireView().findViewById<ViewGroup>(R.id.wrapper_screen_collection_loading)

    private val networkErrorWrapper
        get() = requireView().findViewById<ViewGroup>(R.id.wrapper_screen_collection_error_load_network)

    private val errorWrapper
        get() = requireView().findViewById<ViewGroup>(R.id.wrapper_screen_collection_error_load)

    override fun onPrepare() {
        super.onPrepare()

        recyclerView.configure { }
    }

    override fun onViewCreated() {
        toolbar.onBtnBackClickListener = { viewModel.onBackClicked() }

        val listAdapter = CollectionAdapter()
        val booksAdapter = BooksAdapter(viewModel::onBookClicked)
        // The footer's retry calls the same paged-adapter retry as the full-screen error buttons.
        val loadingAdapter = LoadingAdapter(booksAdapter::retry)
        val concatAdapter = CollectionAdapter(
            ConcatConfig(false),
            listAdapter,
            booksAdapter,
            loadingAdapter,
        )

        val gm = recyclerView.layoutManager

        // Only a GridLayoutManager gets the span lookup; any other layout manager keeps its
        // default spans.
        if (gm is GridLayoutManager) {
            gm.spanSizeLookup = ModelSpanSizeLookup(concatAdapter)
        }

        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = concatAdapter

        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            uiState.collect { listAdapter.submitList(it) }
        }

        val collectionFlow = viewModel.collectionFlow
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            collectionFlow.collect { booksAdapter.submitData(it) }
        }

        val retryClickListener = View.OnClickListener { booksAdapter.retry() }

        networkErrorWrapper.findViewById<View>(R.id.btn_retry)
            .setOnClickListener(retryClickListener)

        errorWrapper.findViewById<View>(R.id.btn_retry)
            .setOnClickListener(retryClickListener)

        // Footer shows the state of loading further pages
        val loadStates = booksAdapter.loadStateFlow
        // The footer is updated only when the append state actually changes.
        val appendStates = loadStates.map { it.append }.distinctUntilChanged()
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            appendStates.collect { loadingAdapter.loadState = it }
        }

        // Full-screen loading and error views follow the refresh state, re-checked on every page update
        val refreshStates = loadStates.map { it.refresh }.distinctUntilChanged()
        // Without this initial Unit, combine would wait for the first page update before emitting,
        // so no loading view would show during the first refresh.
        val pagesUpdates = booksAdapter.pagesUpdatedFlow.onStart { emit(Unit) }
        val screenStates = combine(refreshStates, pagesUpdates) { refresh, _ -> refresh }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            screenStates.collect { refresh ->
                val isEmpty = booksAdapter.itemCount == 0
                // The wrappers show only while the paged list is empty, so a failed refresh over
                // items already loaded leaves those items visible. For example, itemCount 0 with
                // Error(IOException) shows only the network wrapper, while itemCount 5 hides all
                // three.
                loadingWrapper.isVisible = isEmpty && refresh is LoadState.Loading
                val error = (refresh as? LoadState.Error)?.error
                // An IOException counts as the network case, and any other error shows the generic
                // error wrapper, so at most one error wrapper is visible.
                networkErrorWrapper.isVisible = isEmpty && error is IOException
                errorWrapper.isVisible = isEmpty && error != null && error !is IOException
            }
        }
    }

    override fun onScreenEvent() {
        viewModel.emit(viewModel.screenEvents, CollectionEvent)
    }

}
