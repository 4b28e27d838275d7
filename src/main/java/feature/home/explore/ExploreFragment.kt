/*
 * Fills the explore tab from four ExploreViewModel streams, each into its own section: categories
 * from accessState, collections from giftState, books from billingState and challenges from
 * challengesState. Each stream's list is filtered by type, the section header is hidden when
 * nothing of that type remains, and the rows are rebuilt through showRows or showBooks. Whether
 * the empty label shows depends on loadingState and on how many rows the category and collection
 * lists already hold.
 */
package feature.home.explore

import android.view.View
import android.widget.LinearLayout
import com.miretra.books.R
import feature.home.showBooks
import feature.home.showRows
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.book.Book
import project.entity.content.Category
import project.entity.content.Challenge
import project.entity.content.Collection
import unnamed.BaseFragment
import unnamed.challengeScreen
import unnamed.collectionScreen
import unnamed.displayTitle
import unnamed.openScreen
import unnamed.summaryOverviewScreen
import unnamed.visibleOrGone

/** The explore tab: the categories and collections of the content store, their books and the challenges. */
internal class ExploreFragment : BaseFragment(R.layout.screen_home_explore) {

    override val viewModel: ExploreViewModel by viewModel()

    override fun bindViewModel() {
        val view = requireView()
        fun list(id: Int) = view.findViewById<LinearLayout>(id)
        fun section(id: Int, visible: Boolean) = view.findViewById<View>(id).visibleOrGone(visible)
        // The size is both the plural quantity and the format argument, so 1 and 3 each pick their
        // own plural form and print their own number.
        fun count(size: Int) = resources.getQuantityString(R.plurals.home_books_count, size, size)

        viewModel.accessState.observe(viewLifecycleOwner) { items ->
            val categories = (items as List<*>).filterIsInstance<Category>()
            section(R.id.tv_screen_home_explore_categories, categories.isNotEmpty())
            // Category rows show the display title and a book count; a tap opens the collection
            // screen with that same display title and the category's book ids.
            list(R.id.cntr_screen_home_explore_categories).showRows(categories, { it.displayTitle() }, { count(it.booksIds.size) }) {
                openScreen(collectionScreen(it.displayTitle(), it.booksIds))
            }
        }
        viewModel.giftState.observe(viewLifecycleOwner) { items ->
            val collections = (items as List<*>).filterIsInstance<Collection>()
            section(R.id.tv_screen_home_explore_collections, collections.isNotEmpty())
            list(R.id.cntr_screen_home_explore_collections).showRows(collections, { it.title() }, { count(it.booksIds.size) }) {
                openScreen(collectionScreen(it.title(), it.booksIds))
            }
        }
        viewModel.billingState.observe(viewLifecycleOwner) { items ->
            val books = (items as List<*>).filterIsInstance<Book>()
            section(R.id.tv_screen_home_explore_books, books.isNotEmpty())
            list(R.id.cntr_screen_home_explore_books).showBooks(books) { openScreen(summaryOverviewScreen(it)) }
        }
        viewModel.challengesState.observe(viewLifecycleOwner) { items ->
            val challenges = (items as List<*>).filterIsInstance<Challenge>()
            section(R.id.tv_screen_home_explore_challenges, challenges.isNotEmpty())
            list(R.id.cntr_screen_home_explore_challenges).showRows(challenges, { it.title }, { count(it.booksIds.size) }) {
                // Challenges open by id on their own screen rather than as a collection of books.
                openScreen(challengeScreen(it.id))
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { loading ->
            val loaded = loading.isAccessLoaded && loading.isGiftLoaded
            // Appears only after both accessState and giftState have loaded and neither the
            // category list nor the collection list has rows; it reads child counts, so it
            // reflects the rows drawn before this loading update arrived.
            view.findViewById<View>(R.id.tv_screen_home_explore_empty).visibleOrGone(
                loaded && list(R.id.cntr_screen_home_explore_categories).childCount == 0 && list(R.id.cntr_screen_home_explore_collections).childCount == 0
            )
        }
    }
}
