/*
 * Library screen that, once its view exists, applies status-bar insets to the toolbar, wires
 * navigation for search, completed tests and the upsell, and sets up a three-tab pager. Every
 * view-model flow is collected in a coroutine scoped to the view lifecycle, so collection is
 * cancelled along with the view. The tabs get their counts from three flows: books for tab 0,
 * filtered books for tab 1, and the sort order's items for tab 2.
 */
package unnamed

import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.miretra.books.R
import dev.chrisbanes.insetter.applyInsetter
import feature.library.section.CompletedTestsView
import feature.library.section.PhysicalGoodSubUpsellView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LibraryScreen : BaseScreen(R.layout.screen_library, 2) {

    override val viewModel: LibraryViewModel by viewModel()

    private val toolbarWrapper by lazyView<View>(R.id.wrapper_screen_library_toolbar, this)
    private val searchButton by lazyView<View>(R.id.btn_screen_library_search, this)
    private val completedTests by lazyView<CompletedTestsView>(R.id.completed_tests_screen_library, this)
    private val physicalGoodUpsell by lazyView<PhysicalGoodSubUpsellView>(
        R.id.physical_good_sub_upsell_screen_library, this
    )
    private val tabLayout by lazyView<TabLayout>(R.id.tl_screen_library, this)
    private val viewPager by lazyView<ViewPager>(R.id.vp_screen_library, this)

    override fun setupInsets() {
        super.setupInsets()
        // The status bar height is added as margin so the toolbar sits below the status bar
        // instead of under it.
        toolbarWrapper.applyInsetter { type(statusBars = true) { margin() } }
    }

    override fun bindListeners() {
        searchButton.setOnClickListener { bindNavigation<LibraryFragmentDirections>().toSearch.navigate() }

        completedTests.onItemClick = { item ->
            bindNavigation<PathsFragmentDirections>().toTestsResults(item).navigate()
        }
        val selection = viewModel.selection
        val selectionOwner = viewLifecycleOwner
        selectionOwner.lifecycle.coroutineScope.launch {
            selection.collect { completedTests.display(it) }
        }

        physicalGoodUpsell.onItemClick = {
            requireNav().forward(Screen.SUBSTITUTE_UPSELL, PopUpTo(this))
        }
        val uiFlow = viewModel.uiFlow
        val uiOwner = viewLifecycleOwner
        uiOwner.lifecycle.coroutineScope.launch {
            uiFlow.collect { ui -> physicalGoodUpsell.display(ui.physicalGoodUpsell) }
        }

        // activity!! throws if the screen is detached. The adapter must exist before the count
        // flows below start pushing into it.
        val pagerAdapter = TabPagerAdapter(childFragmentManager, activity!!)
        viewPager.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps all of them alive whichever tab is selected.
        viewPager.offscreenPageLimit = 2
        // Tabs are built from the adapter's pages, so the adapter has to be assigned first.
        tabLayout.setupWithViewPager(viewPager)
        val books = viewModel.books
        val booksOwner = viewLifecycleOwner
        booksOwner.lifecycle.coroutineScope.launch {
            books.collect { pagerAdapter.updateTabDataset(at = 0, ui = it.size) }
        }
        val filteredBooks = viewModel.filteredBooks
        val filteredOwner = viewLifecycleOwner
        filteredOwner.lifecycle.coroutineScope.launch {
            filteredBooks.collect { pagerAdapter.updateTabDataset(at = 1, ui = it.size) }
        }
        val sortOrder = viewModel.sortOrder
        val sortOwner = viewLifecycleOwner
        sortOwner.lifecycle.coroutineScope.launch {
            sortOrder.collect { order -> pagerAdapter.updateTabDataset(at = 2, ui = order.value.items.size) }
        }
    }
}
