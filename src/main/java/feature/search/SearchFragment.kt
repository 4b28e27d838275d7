/*
 * Searches the books as the user types and lists the matches. Each text change passes the current
 * query to the view model. Each results emission redraws the book list and the empty label.
 */
package feature.search

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.miretra.books.R
import feature.home.showBooks
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.openScreen
import unnamed.summaryOverviewScreen
import unnamed.visibleOrGone

/** The search: the books whose title or author holds the query; a tap opens the book. */
class SearchFragment : BaseFragment(R.layout.screen_search) {

    override val viewModel: SearchViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        val query = view.findViewById<EditText>(R.id.et_screen_search_query)
        val empty = view.findViewById<TextView>(R.id.tv_screen_search_empty)
        query.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        viewModel.results.observe(viewLifecycleOwner) { results ->
            view.findViewById<LinearLayout>(R.id.cntr_screen_search_books).showBooks(results.map { it.book }) { openScreen(summaryOverviewScreen(it)) }
            // The empty label tells a blank query apart from a query with no match. It shows only
            // when there are no results.
            empty.setText(if (query.text.isBlank()) R.string.search_hint else R.string.search_no_match)
            empty.visibleOrGone(results.isEmpty())
        }
        // Runs one search with an empty query after binding, before the user types anything.
        viewModel.search("")
    }
}
