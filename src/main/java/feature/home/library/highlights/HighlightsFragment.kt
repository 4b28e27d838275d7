package feature.home.library.highlights

import android.view.View
import android.widget.LinearLayout
import com.miretra.books.R
import feature.home.showRows
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.openScreen
import unnamed.summaryOverviewScreen
import unnamed.visibleOrGone

/** The highlights made in the library's books, each with its book; a tap opens the book. */
internal class HighlightsFragment : BaseFragment(R.layout.screen_repeat_cards) {

    override val viewModel: HighlightsViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        viewModel.highlights.observe(viewLifecycleOwner) { state ->
            val passages = state.items.flatMap { item -> item.source.highlights.map { it to item.source.book } }
            view.findViewById<View>(R.id.tv_screen_repeat_cards_done).visibleOrGone(false)
            view.findViewById<LinearLayout>(R.id.cntr_screen_repeat_cards).showRows(passages, { it.first.text }, { it.second.title() }) {
                openScreen(summaryOverviewScreen(it.second))
            }
        }
    }
}
