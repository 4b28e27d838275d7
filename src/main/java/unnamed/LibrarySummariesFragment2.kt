/*
 * Runs the library summaries screen: a toolbar, a book list and a loading indicator, all fed by a
 * LibrarySummariesViewModel. onViewCreated wires the two toolbar buttons and attaches the adapter.
 * observeViewModel then follows the summaries, header, empty state and loading streams for the
 * view's lifetime. The view model and the adapter are both built lazily on first read, and the
 * views are reached through properties tied to their ids.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch
import project.widget.SecNavigationView

class LibrarySummariesFragment2 :
    BaseFragment2(
        R.layout.screen_library_summaries_all,
        6
    ) {
    /**
     * The lazy value is not synchronised, so the view model is built on first read and that read
     * should come from a single thread.
     */
    val viewModelLazy: Lazy<LibrarySummariesViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelProducer(this, TaggedFunction0(this, 1), 18))
    val toolbar: ViewProperty<SecNavigationView> = SharedHelpers.lazyViewModelStore(R.id.toolbar, this)
    val rvBooks: ViewProperty<RecyclerView> = SharedHelpers.lazyViewModelStore(R.id.rv_books, this)
    val pbLoading: ViewProperty<View> = SharedHelpers.lazyViewModelStore(R.id.pb_loading, this)
    val adapterLazy: Lazy<SummariesAdapter> = lazy(DispatchFunction4(this, 26))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.value.setOnBtnBackClickListener(SummariesClickListener(this, 0))
        toolbar.value.setOnBtnMainClickListener(SummariesClickListener(this, 1))

        // This first read of adapterLazy creates the adapter.
        rvBooks.value.adapter = adapterLazy.value
    }

    override fun setupNavigation() {
        FontLoader.setup(this, EmptyDefinition)
    }

    override fun observeViewModel() {
        observeWithLifecycle(getViewModel().summaries, SummariesObserver(this, 0))
        observeWithLifecycle(getViewModel().header, SummariesObserver(this, 1))
        observeWithLifecycle(getViewModel().emptyState, SummariesObserver(this, 2))
        val isLoading = getViewModel().isLoading
        val owner = viewLifecycleOwner
        // The loading flag is collected in the view lifecycle's coroutine scope. That scope is
        // cancelled when the view lifecycle is destroyed, so the collection does not outlive the
        // view.
        owner.lifecycle.coroutineScope.launch {
            isLoading.collect { visible ->
                pbLoading.value.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    // Screen transitions
    override fun addItemDecorations() {
        val backward = SlideTransition(0, false)
        f0(backward)
        g0(backward)
        val forward = SlideTransition(0, true)
        e0(forward)
        d0(forward)
    }

    override fun getContentView(): View = rvBooks.value
    override fun getOverlayView(): View? = null
    override fun getViewModel(): LibrarySummariesViewModel = viewModelLazy.value
}
