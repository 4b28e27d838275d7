/*
 * Binds the for-you tab to ForYouViewModel. The search button and the insights header open their
 * screens directly. The reading and featured sliders carry their own visibility flag, while the
 * recommended, collections and challenges sections show only when their filtered lists are
 * non-empty. Every book row opens the summary overview through openBook.
 */
package feature.home.for_you

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.miretra.books.R
import feature.home.showBooks
import feature.home.showRows
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.book.Book
import project.entity.content.Challenge
import project.entity.content.Collection
import unnamed.BaseFragment
import unnamed.challengeScreen
import unnamed.collectionScreen
import unnamed.openScreen
import unnamed.dailyInsightsScreen
import unnamed.searchScreen
import unnamed.summaryOverviewScreen
import unnamed.visibleOrGone

/** The for-you tab: the books being read, the featured books, the summaries recommended, the collections, the challenges and the day's insights. */
class ForYouFragment : BaseFragment(R.layout.screen_home_for_you) {

    override val viewModel: ForYouViewModel by viewModel()

    /**
     * The reading, featured and recommended lists all send a tapped book here, which opens the
     * summary overview screen.
     */
    private fun openBook(book: Book) = openScreen(summaryOverviewScreen(book))

    override fun bindViewModel() {
        val view = requireView()
        fun list(id: Int) = view.findViewById<LinearLayout>(id)
        fun section(id: Int, visible: Boolean) = view.findViewById<View>(id).visibleOrGone(visible)

        view.findViewById<View>(R.id.btn_screen_home_for_you_search).setOnClickListener { openScreen(searchScreen()) }
        view.findViewById<View>(R.id.tv_screen_home_for_you_insights).setOnClickListener { openScreen(dailyInsightsScreen()) }
        viewModel.sliderChange.observe(viewLifecycleOwner) { slider ->
            section(R.id.tv_screen_home_for_you_reading, slider.visible)
            // The header's visibility comes from slider.visible rather than from the size of the
            // books list.
            list(R.id.cntr_screen_home_for_you_reading).showBooks(slider.books, ::openBook)
        }
        viewModel.recommendedBooksLD.observe(viewLifecycleOwner) { slider ->
            section(R.id.tv_screen_home_for_you_featured, slider.visible)
            // Each update replaces the featured header's text with the slider's title.
            view.findViewById<TextView>(R.id.tv_screen_home_for_you_featured).text = slider.title
            list(R.id.cntr_screen_home_for_you_featured).showBooks(slider.books, ::openBook)
        }
        viewModel.recommendedReadsLD.observe(viewLifecycleOwner) { state ->
            val books = state.items.filterIsInstance<Book>()
            section(R.id.tv_screen_home_for_you_recommended, books.isNotEmpty())
            list(R.id.cntr_screen_home_for_you_recommended).showBooks(books, ::openBook)
        }
        // Items are cast unchecked to pairs of a collection and its books. The books in each pair,
        // not the collection's own ids, set the count and are passed to collectionScreen.
        viewModel.learnFromOthersLD.observe(viewLifecycleOwner) { state ->
            @Suppress("UNCHECKED_CAST")
            val collections = state.items as List<Pair<Collection, List<Book>>>
            section(R.id.tv_screen_home_for_you_collections, collections.isNotEmpty())
            list(R.id.cntr_screen_home_for_you_collections).showRows(
                collections,
                { it.first.title() },
                { resources.getQuantityString(R.plurals.home_books_count, it.second.size, it.second.size) },
            ) { (collection, books) -> openScreen(collectionScreen(collection.title(), books)) }
        }
        viewModel.yourChallengesLD.observe(viewLifecycleOwner) { state ->
            val challenges = state.items.filterIsInstance<Challenge>()
            section(R.id.tv_screen_home_for_you_challenges, challenges.isNotEmpty())
            // The count comes from booksIds; for example, three ids give the plural form for 3.
            list(R.id.cntr_screen_home_for_you_challenges).showRows(challenges, { it.title }, {
                resources.getQuantityString(R.plurals.home_books_count, it.booksIds.size, it.booksIds.size)
            }) { openScreen(challengeScreen(it.id)) }
        }
        // Only the error label reacts to daily briefings: it is shown when the state carries an
        // error and hidden otherwise.
        viewModel.dailyBriefingsLD.observe(viewLifecycleOwner) { state ->
            view.findViewById<TextView>(R.id.tv_screen_home_for_you_insights_error).visibleOrGone(state.error != null)
        }
    }
}
