/*
 * Shows the user's library as three book sections (continue, next, finished), each a titled list
 * fed by a presenter stream. onViewCreated gives each list its adapter, registers a
 * SectionObserver on that adapter and wires the title button to the presenter's matching load
 * call. onViewReady then subscribes to the three summary streams and passes every emitted list to
 * updateSection. onDestroyView unregisters the observers and installs fresh lazies, while the
 * adapters stay the same instances across view recreations.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.section_title.SectionTitle

class LibrarySummariesFragment :
    BaseFragment2<LibrarySummariesPresenter>(R.layout.screen_library_summaries, 4) {

    override val viewModel: LibrarySummariesPresenter by viewModel()

    private val contentScroll = viewModelStoreC<NestedScrollView>(R.id.nsv_content)

    private val continueWrapper = viewModelStoreC<View>(R.id.wrapper_continue)
    private val continueTitle = viewModelStoreC<SectionTitle>(R.id.st_continue)
    private val continueList = viewModelStoreC<RecyclerView>(R.id.rv_continue)

    private val nextWrapper = viewModelStoreC<View>(R.id.wrapper_next)
    private val nextTitle = viewModelStoreC<SectionTitle>(R.id.st_next)
    private val nextList = viewModelStoreC<RecyclerView>(R.id.rv_next)

    private val finishedWrapper = viewModelStoreC<View>(R.id.wrapper_finished)
    private val finishedTitle = viewModelStoreC<SectionTitle>(R.id.st_finished)
    private val finishedList = viewModelStoreC<RecyclerView>(R.id.rv_finished)

    private val emptyWrapper = viewModelStoreC<View>(R.id.wrapper_empty)
    private val discoverButton = viewModelStoreC<View>(R.id.btn_to_discover)
    private val loadingProgress = viewModelStoreC<ProgressBar>(R.id.pb_loading)

    /**
     * These are created on first use in onViewCreated and then kept for the view's lifetime.
     */
    private var continueItems = lazy { SectionObserver(continueList.value) }
    private var nextItems = lazy { SectionObserver(nextList.value) }
    private var finishedItems = lazy { SectionObserver(finishedList.value) }

    /**
     * All three adapters are configured identically: a tapped book goes to navigateToBook and a
     * deleted book goes to deleteItem. These vals are never reset, so a recreated view reattaches
     * the same adapter.
     */
    private val continueAdapter = lazy {
        LibraryBookAdapter(
            isLeftImage = true,
            onItemClick = { viewModel.navigateToBook(it) },
            onBookDelete = { viewModel.deleteItem(it) }
        )
    }
    private val nextAdapter = lazy {
        LibraryBookAdapter(
            isLeftImage = true,
            onItemClick = { viewModel.navigateToBook(it) },
            onBookDelete = { viewModel.deleteItem(it) }
        )
    }
    private val finishedAdapter = lazy {
        LibraryBookAdapter(
            isLeftImage = true,
            onItemClick = { viewModel.navigateToBook(it) },
            onBookDelete = { viewModel.deleteItem(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressCallback.isEnabled = false
    }

    /**
     * The observers are unregistered before their lazies are replaced, because afterwards the old
     * instances can no longer be reached. The new lazies read the list views again on first use,
     * so the next onViewCreated builds observers from the lists current at that time.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        continueAdapter.value.unregisterObserver(continueItems.value)
        nextAdapter.value.unregisterObserver(nextItems.value)
        finishedAdapter.value.unregisterObserver(finishedItems.value)
        continueItems = lazy { SectionObserver(continueList.value) }
        nextItems = lazy { SectionObserver(nextList.value) }
        finishedItems = lazy { SectionObserver(finishedList.value) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every section wires the same three steps: the title button triggers a load, the list
        // gets its adapter, and the observer is registered on that adapter.
        discoverButton.value.setOnClickListener { viewModel.openDiscover() }

        continueTitle.value.setBtnAction { viewModel.loadContinue() }
        continueList.value.adapter = continueAdapter.value
        continueAdapter.value.registerObserver(continueItems.value)

        nextTitle.value.setBtnAction { viewModel.loadNext() }
        nextList.value.adapter = nextAdapter.value
        nextAdapter.value.registerObserver(nextItems.value)

        finishedTitle.value.setBtnAction { viewModel.loadFinished() }
        finishedList.value.adapter = finishedAdapter.value
        finishedAdapter.value.registerObserver(finishedItems.value)
    }

    override fun onViewPrepared() {}

    override fun onViewReady() {
        observeWithLifecycle(viewModel.continueSummaries) { items ->
            updateSection(continueWrapper.value, continueTitle.value, items, continueAdapter.value)
        }
        observeWithLifecycle(viewModel.nextSummaries) { items ->
            updateSection(nextWrapper.value, nextTitle.value, items, nextAdapter.value)
        }
        // Unlike the two sections above, this stream is collected in the view lifecycle's
        // coroutine scope. Collection runs from launch until that lifecycle is destroyed.
        val finishedSummaries = viewModel.finishedSummaries
        val owner = viewLifecycleOwner
        owner.lifecycle.coroutineScope.launch {
            finishedSummaries.collect { items ->
                updateSection(finishedWrapper.value, finishedTitle.value, items, finishedAdapter.value)
            }
        }
    }

    override fun getEndView(): View? {
        return null
    }

    companion object {

        /**
         * Minimum item count at which the title's button is shown and the title is enabled.
         */
        private const val SUMMARIES_SIZE = 10
        /**
         * Upper bound on how many items are handed to a section's adapter.
         */
        private const val SUMMARIES_ITEMS = 20

        // Hides an empty section and shows at most SUMMARIES_ITEMS of its items
        private fun updateSection(
            wrapper: View,
            title: SectionTitle,
            items: List<BookDownload>,
            adapter: LibraryBookAdapter
        ) = wrapper.run {
            visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE

            val size = items.size

            // A list of 25 shows the button, enables the title, displays "25" and passes the first
            // 20 books. A list of 5 hides the button and passes all 5. An empty list hides the
            // section and clears the adapter.
            title.setBtnVisible(size >= SUMMARIES_SIZE)
            title.isEnabled = size >= SUMMARIES_SIZE
            // The count shows the full list size, not the capped number passed to the adapter.
            title.setSecondaryTitleText(size.toString())

            adapter.setItems(items.take(SUMMARIES_ITEMS))
        }
    }
}
