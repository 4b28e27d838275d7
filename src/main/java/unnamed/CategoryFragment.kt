/*
 * Shows a category's books in a grid list whose single adapter joins a books section and a retry
 * section, and binds the view model through coroutines running in the view lifecycle's scope. View
 * model state goes to the fragment and book pages go to the books adapter. The adapter's load
 * states are split into two streams: a footer stream for the retry section, and a stream combined
 * with page updates that is handed back to the fragment. Retry buttons on both error views share
 * one listener built on the books adapter. On release, a CategoryExit is dispatched to the
 * navigation.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch
import project.widget.SecNavigationView

class CategoryFragment : BaseFragment(R.layout.screen_category) {

    /**
     * Created on first access with no locking, so it must only be touched from the main thread.
     */
    override val viewModel: CategoryViewModel by lazy(LazyThreadSafetyMode.NONE) { obtainViewModel(CategoryViewModelFactory(this)) }

    private val toolbar: SecNavigationView by ViewBindings.bindView(R.id.toolbar_screen_category, this)
    private val recyclerView: RecyclerView by ViewBindings.bindView(R.id.rv_screen_category, this)
    private val loadingWrapper: ViewGroup by ViewBindings.bindView(R.id.wrapper_screen_category_loading, this)
    private val networkErrorWrapper: ViewGroup by ViewBindings.bindView(R.id.wrapper_screen_category_error_load_network, this)
    private val errorWrapper: ViewGroup by ViewBindings.bindView(R.id.wrapper_screen_category_error_load, this)

    override fun onViewReady() {
        super.onViewReady()
        ViewExtensions.applyInsets(recyclerView, InsetsHandler(0))
    }

    override fun observeState() {
        toolbar.setOnBtnBackClickListener { requireActivity().onBackPressed() }

        val booksAdapter = BooksAdapter(viewModel::onBookClicked)
        // The footer's retry action calls the books adapter's retry, so both sections act on the
        // same adapter.
        val retryAdapter = RetryAdapter(booksAdapter::retry)
        val categoryAdapter = CategoryAdapter(CategoryItemFactory(4, false), arrayOf<SectionAdapter>(booksAdapter, retryAdapter))
        (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = SpanSizeHandler(categoryAdapter, 0)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = categoryAdapter

        val state = viewModel.state
        val stateOwner = viewLifecycleOwner
        // Each launch uses viewLifecycleOwner's scope, so its collection is cancelled when the
        // view is destroyed.
        stateOwner.lifecycle.coroutineScope.launch(block = CategoryStateCollector(stateOwner, state, null, this))

        val books = viewModel.books
        val booksOwner = viewLifecycleOwner
        booksOwner.lifecycle.coroutineScope.launch(block = LifecycleCollector(booksOwner, books, null, booksAdapter, this))

        val retryListener = RetryClickListener(booksAdapter, 0)
        networkErrorWrapper.findViewById<View>(R.id.btn_retry).setOnClickListener(retryListener)
        errorWrapper.findViewById<View>(R.id.btn_retry).setOnClickListener(retryListener)

        val loadStates = booksAdapter.loadStates
        val footerStates = s93.h(LoadStateFlow(loadStates, 18))
        val footerOwner = viewLifecycleOwner
        footerOwner.lifecycle.coroutineScope.launch(block = LoadStateCollector(footerOwner, footerStates, null, retryAdapter, 0))

        val contentStates = s93.h(LoadStateFlow(loadStates, 19))
        val pageUpdates = FilteredFlow(booksAdapter.pageUpdates, PageFilter(2, null, 0))
        val combined = CombinedFlow(contentStates, pageUpdates, StateCombiner(3, null, 0), 2)
        val contentOwner = viewLifecycleOwner
        contentOwner.lifecycle.coroutineScope.launch(block = LifecycleCollector(contentOwner, combined, null, this, booksAdapter))
    }

    override fun onReleaseState() {
        val model = viewModel
        model.dispatch(model.navigation, CategoryExit)
    }
    
}
