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

/**
 * The highlights made in the library's books, each with its book; a tap opens the book. Without
 * any, the empty state shows, its button back to the library.
 */
internal class HighlightsFragment : BaseFragment(R.layout.screen_library_highlights) {

    override val viewModel: HighlightsViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        view.findViewById<View>(R.id.btn_screen_library_highlights_empty_cta).setOnClickListener { onBackPressed() }
        viewModel.highlights.observe(viewLifecycleOwner) { state ->
            val passages = state.items.flatMap { item -> item.source.highlights.map { it to item.source.book } }
            view.findViewById<View>(R.id.wrapper_screen_library_highlights_empty).visibleOrGone(passages.isEmpty())
            view.findViewById<LinearLayout>(R.id.rv_screen_library_highlights).showRows(passages, { it.first.text }, { it.second.title() }) {
                openScreen(summaryOverviewScreen(it.second))
            }
        }
    }
}
