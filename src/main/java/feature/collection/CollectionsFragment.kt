/*
 * Shows a title and the books passed in as arguments. The title and book ids stored under TITLE
 * and BOOK_IDS go to CollectionsViewModel, whose contentState supplies the books. Each update
 * rebuilds the rows and shows the empty label only when no books remain.
 */
package feature.collection

import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import feature.home.showBooks
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.openScreen
import unnamed.summaryOverviewScreen
import unnamed.visibleOrGone

/** A collection or a category: its title and its books; a tap opens the book. */
class CollectionsFragment : BaseFragment(R.layout.screen_collection_books) {

    override val viewModel: CollectionsViewModel by viewModel {
        // If either extra is missing, it becomes an empty title or an empty id list rather than
        // null; requireArguments() still throws when there is no arguments bundle at all.
        parametersOf(requireArguments().getString(TITLE).orEmpty(), requireArguments().getStringArrayList(BOOK_IDS).orEmpty())
    }

    override fun bindViewModel() {
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_screen_collection_books_title).text = viewModel.title
        viewModel.contentState.observe(viewLifecycleOwner) { books ->
            view.findViewById<LinearLayout>(R.id.cntr_screen_collection_books).showBooks(books) { openScreen(summaryOverviewScreen(it)) }
            view.findViewById<TextView>(R.id.tv_screen_collection_books_empty).visibleOrGone(books.isEmpty())
        }
    }

    companion object {
        const val TITLE = "extra_title"
        const val BOOK_IDS = "extra_book_ids"
    }
}
