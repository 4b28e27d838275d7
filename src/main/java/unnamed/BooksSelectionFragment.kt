/*
 * Shows the onboarding book-selection grid and records the user's picks. setupViews wraps the
 * lazily built BooksSelectionAdapter, plus a show-more callback bound to onShowMoreClicked, in one
 * CollectionAdapter. It then launches two collectors, for showMoreState and selectedBooks, in the
 * view lifecycle's scope. onValueSelected later copies the view model's selected ids into the
 * journey and logs each displayed book's selection flag.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

class BooksSelectionFragment : BaseScreenFragment(
    R.layout.screen_onboarding_journey_books_selection
) {
    override val viewModel: JourneyBookViewModel by viewModel()

    private val recyclerView by viewChild<RecyclerView>(R.id.rv_screen_onboarding_journey_books_selection, this)

    /**
     * The adapter is built on first access to value; setupViews and onValueSelected both cast that
     * value to BooksSelectionAdapter.
     */
    private val adapter = lazy(BooksAdapterInitializer(this, 20))

    override fun setupViews() {
        viewModel.run {
            // The same callback instance is shared by the concat adapter and the show-more
            // collector.
            val showMore = ListenBookFunction(this::onShowMoreClicked)
            val top = CollectionAdapter(
                ConcatConfig(4, false),
                this@BooksSelectionFragment.adapter.value as BooksSelectionAdapter,
                showMore
            )

            (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup =
                DispatchLambda(top, 2)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = top

            val showMoreFlow = showMoreState
            val showMoreOwner = viewLifecycleOwner
            // The view lifecycle's scope is cancelled when the view is destroyed, which ends both
            // collectors.
            showMoreOwner.lifecycle.coroutineScope.launch(
                block = ShowMoreCollector(showMoreOwner, showMoreFlow, this@BooksSelectionFragment, showMore)
            )

            val selectedFlow = selectedBooks
            val selectedOwner = viewLifecycleOwner
            selectedOwner.lifecycle.coroutineScope.launch(
                block = SelectedBooksCollector(selectedOwner, selectedFlow, this@BooksSelectionFragment)
            )
        }
    }

    override fun getExpectedId(): Int = 1

    override fun onValueSelected(i: Int) {
        viewModel.run {
            val selectedIds = (this@BooksSelectionFragment.adapter.value as BooksSelectionAdapter).elements

            // The journey gets the view model's current id list, while the event is built from the
            // adapter's elements; if an id appears twice there, associate keeps its last
            // isSelected flag.
            journey.selectedBookIds = selectedBookIds.value
            analytics.log(
                BooksSelectedEvent(
                    screenContext,
                    selectedIds.associate { book ->
                        book.id to book.isSelected
                    }
                )
            )
        }

    }
}
