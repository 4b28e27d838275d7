package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import feature.summary_congrat.CongratFragment
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import feature.collection.CollectionsFragment
import feature.search.SearchFragment
import feature.summary_overview.SummaryOverviewFragment
import project.entity.book.Book

/** Opens [screen] over the current one in the activity's screen container; back returns here. */
fun Fragment.openScreen(screen: FragmentScreen) = requireActivity().openScreen(screen)

fun FragmentActivity.openScreen(screen: FragmentScreen) =
    AppNavigator(this, R.id.fcv_app).applyCommands(arrayOf(Forward(screen)))

/** The overview of [book], the screen a book opens on. */
fun summaryOverviewScreen(book: Book, summaryId: String? = null, position: Int? = null) =
    FragmentScreen("overview_${book.id}") {
        SummaryOverviewFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ReaderArguments.BOOK, book)
                putString(SummaryOverviewFragment.SUMMARY_ID, summaryId)
                position?.let { putInt(SummaryOverviewFragment.POSITION, it) }
            }
        }
    }

fun OpenDetailsRoute.screen() = summaryOverviewScreen(book, null, page)

/** The search over the catalog. */
fun searchScreen() = FragmentScreen("search") { SearchFragment() }

/** A collection or a category: [title] and its [books]. */
fun collectionScreen(title: String, books: List<Book>) = collectionScreen(title, books.map { it.id })

@JvmName("collectionScreenOfIds")
fun collectionScreen(title: String, bookIds: List<String>) =
    FragmentScreen("collection_$title") {
        CollectionsFragment().apply {
            arguments = Bundle().apply {
                putString(CollectionsFragment.TITLE, title)
                putStringArrayList(CollectionsFragment.BOOK_IDS, ArrayList(bookIds))
            }
        }
    }

/** The congratulations on finishing [book], where it is rated. */
fun congratScreen(book: Book): FragmentScreen = BookListFragmentProvider(listOf(book.id), null, true)

/** The day's insights, a page each. */
fun dailyInsightsScreen(): FragmentScreen = PositionFragmentFactory(0)
