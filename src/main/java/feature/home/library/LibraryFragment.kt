/*
 * Shows the library tab: a list of the library's books, a line of reading counts and a link to the
 * decks due for repetition. setUpContent attaches the books adapter to the RecyclerView, and
 * bindViewModel then looks up the text views and observes three LiveData streams of
 * LibraryViewModel, each driving its own view. All observers are tied to the view's lifecycle, so
 * they stop when the view is destroyed. Taps on a book, the highlights label or the repetition
 * line open other screens through openScreen.
 */
package feature.home.library

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import com.github.terrakok.cicerone.androidx.FragmentScreen
import feature.home.HomeBooksAdapter
import feature.home.library.highlights.HighlightsFragment
import feature.home.repetition.ToRepeatFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.openScreen
import unnamed.summaryOverviewScreen

/** The library tab: the reading statistics, the decks due for repetition and the library's books. */
internal class LibraryFragment : BaseFragment(R.layout.screen_home_library) {

    override val viewModel: LibraryViewModel by viewModel()

    /**
     * The adapter is created once per fragment instance. Its click lambda receives the tapped book
     * and opens that book's summary overview.
     */
    private val books = HomeBooksAdapter { openScreen(summaryOverviewScreen(it)) }

    override fun setUpContent() {
        requireView().findViewById<RecyclerView>(R.id.rv_screen_home_library_books).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = books
        }
    }

    override fun bindViewModel() {
        val view = requireView()
        val empty = view.findViewById<TextView>(R.id.tv_screen_home_library_empty)
        val stats = view.findViewById<TextView>(R.id.tv_screen_home_library_stats)
        val repetition = view.findViewById<TextView>(R.id.tv_screen_home_library_repetition)
        view.findViewById<View>(R.id.tv_screen_home_library_highlights).setOnClickListener {
            openScreen(FragmentScreen("highlights") { HighlightsFragment() })
        }

        // Only the book of each library item goes to the adapter. The empty label shows exactly
        // when the list is empty: 0 items gives VISIBLE, 3 items gives GONE.
        viewModel.libraryItems.observe(viewLifecycleOwner) { state ->
            books.books = state.books.map { it.book }
            empty.visibility = if (state.books.isEmpty()) View.VISIBLE else View.GONE
        }
        // The second component of the statistics is ignored. Only the reading counts (to read, in
        // progress, finished) fill the format string.
        viewModel.statistics.observe(viewLifecycleOwner) { (reading, _) ->
            stats.text = getString(R.string.home_library_stats, reading.toRead, reading.inProgress, reading.finished)
        }
        // decks.size is passed twice, once to pick the plural form and once as the format
        // argument, so 1 deck and 5 decks read differently. The line hides when no decks are
        // listed, and its click listener is set again on each emission.
        viewModel.repetitionItems.observe(viewLifecycleOwner) { decks ->
            repetition.text = resources.getQuantityString(R.plurals.home_library_repetition, decks.size, decks.size)
            repetition.visibility = if (decks.isEmpty()) View.GONE else View.VISIBLE
            repetition.setOnClickListener { openScreen(FragmentScreen("to_repeat") { ToRepeatFragment() }) }
        }
    }
}
