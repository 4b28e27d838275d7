/*
 * Lists a book's key points with the user's takeaway for each, and opens the takeaway editor or
 * creator. bindViewModel sets the book, observes content and error, and then asks for the content.
 * show builds the rows from the loaded pages and the takeaways store. onResume redraws from the
 * last content, so a takeaway written on the other screen shows on return.
 */
package feature.summary_reader.content.key_points

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import feature.home.showRows
import feature.takeaways.add.TakeawayAddFragment
import feature.takeaways.edit.TakeawayEditFragment
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.book.summary.PageText
import project.entity.book.summary.Type
import unnamed.BaseFragment
import unnamed.TakeawaysStore
import unnamed.book
import unnamed.openScreen
import unnamed.visibleOrGone

/** A book's key points, each with the user's takeaway; a key point opens its takeaway to write or edit. */
class KeyPointsFragment : BaseFragment(R.layout.screen_repeat_cards) {

    override val viewModel: KeyPointsViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        // The book argument must be present; the !! throws NullPointerException when it is
        // missing.
        viewModel.book = book()!!
        val done = view.findViewById<TextView>(R.id.tv_screen_repeat_cards_done)
        // The content is cast to a list, and show keeps only its PageText elements as rows.
        viewModel.contentState.observe(viewLifecycleOwner) { show(it as List<*>) }
        viewModel.errorState.observe(viewLifecycleOwner) {
            // An error reuses the done label to show the error text.
            done.setText(R.string.reading_text_error)
            done.visibleOrGone(true)
        }
        viewModel.loadContent()
    }

    override fun onResume() {
        super.onResume()
        // Before the first content arrives there is nothing to redraw.
        viewModel.contentState.value?.let { show(it as List<*>) }
    }

    private fun show(pages: List<*>) {
        val book = viewModel.book
        // Takeaways are read again on each show, keyed by page number.
        val takeaways = get<TakeawaysStore>().takeaways(book.id)
        val keyPoints = pages.filterIsInstance<PageText>()
        requireView().findViewById<LinearLayout>(R.id.cntr_screen_repeat_cards).showRows(
            keyPoints,
            { page -> page.items.firstOrNull { it.type == Type.TITLE }?.content.orEmpty() },
            { page -> takeaways[page.page] ?: getString(R.string.takeaway_add) },
        ) { page ->
            val args = Bundle().apply {
                putString(TakeawayAddFragment.BOOK_ID, book.id)
                putInt(TakeawayAddFragment.INDEX, page.page)
            }
            // A page that has a takeaway opens the editor; one without opens the creator. Both get
            // the same book id and page index arguments.
            openScreen(
                if (page.page in takeaways) FragmentScreen("takeaway_edit") { TakeawayEditFragment().apply { arguments = args } }
                else FragmentScreen("takeaway_add") { TakeawayAddFragment().apply { arguments = args } }
            )
        }
        // Hides the done label, including an error text shown earlier.
        requireView().findViewById<View>(R.id.tv_screen_repeat_cards_done).visibleOrGone(false)
    }
}
