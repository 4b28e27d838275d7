package unnamed

import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.onboarding_journey.steps.books_multiselect.JourneyBooksMultiselectViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The journey's books step: the books the user wants to read, chosen from the catalog. */
class OnboardingBooksSelectionFragment :
    AbstractStatefulController(R.layout.screen_onboarding_journey_books_selection) {

    override val viewModel by viewModel<JourneyBooksMultiselectViewModel>()

    private val booksRecyclerView by viewChild<RecyclerView>(R.id.rv_screen_onboarding_journey_books_selection, this)

    val spanCount = 1

    /**
     * Lazy so that the adapter and both collectors below all work on this one header instance;
     * submitting or selecting on another instance would not reach the list.
     */
    private val headerItem by lazy {
        SmallBooksSelectSummaryAdapterItem(
            this::saveSelection,
            isLast = true
        )
    }

    override fun setUpContent() {
        val showMoreAdapter = MoreBooksButtonAdapter(viewModel::onShowMoreClicked)
        val contentAdapter = ConcatAdapter(AdapterConfig(false), headerItem, showMoreAdapter)

        // Grid span sizes come from the combined adapter
        (booksRecyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            CompositeSpanSizeLookup(contentAdapter)
        // Tells RecyclerView that adapter content changes do not change its own size, so updates
        // skip a full relayout.
        booksRecyclerView.setHasFixedSize(true)
        booksRecyclerView.adapter = contentAdapter

        val booksState = viewModel.booksState
        val booksOwner = viewLifecycleOwner
        // Bound to the view lifecycle, so collection stops when the view is destroyed and never
        // updates adapters of a discarded view.
        booksOwner.lifecycle.coroutineScope.launch {
            booksState.collect { books ->
                headerItem.submit(books)
                // The same list goes to both adapters so they stay in step.
                showMoreAdapter.submit(books)
            }
        }

        val selectionState = viewModel.selectionState
        val selectionOwner = viewLifecycleOwner
        selectionOwner.lifecycle.coroutineScope.launch {
            // Only the header shows selection.
            selectionState.collect { selection ->
                headerItem.select(selection)
            }
        }
    }

    /** The host's Continue takes the books chosen. */
    override fun getExpectedId() = 1

    override fun onValueSelected(value: Int) = saveSelection(-1)

    /** A book tapped (its position; -1 for none) changes the choice, which the journey keeps. */
    fun saveSelection(position: Int) {
        val model = viewModel
        val items = headerItem.items
        items.getOrNull(position)?.let { model.toggle(it.id) }
        // Persists the view model's current selected ids, not anything read from the header.
        model.journeyData.selectedBookIds = model.selectedBookIds.value
        model.analytics.logEvent(
            BooksSelectedEvent(model.analyticsContext, items.filter { it.id in model.selectedBookIds.value }.associateBy({ it.id }, { it.title() }))
        )
    }
}
