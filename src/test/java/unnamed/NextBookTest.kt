/*
 * Follows a finished book from its congratulations screen to the next-book screen in a launched
 * AppActivity, with books served by the TestBackend rule. The book is added to the library and
 * marked FINISHED first. The congratulations screen is then pushed through AppViewModel's
 * navigation value. Rating and saving lead to NextBookScreen, whose recommended list is laid out
 * by hand and read by title.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.miretra.books.R
import feature.summary_overview.SummaryOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.State

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class NextBookTest {

    @get:Rule
    val backend = TestBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun AppActivity.screen() = supportFragmentManager.findFragmentById(R.id.fcv_app)

    /**
     * A finished book rated on its congratulations, opened through the route the end of a reading
     * takes (BookListFragmentProvider, SHOW_NEXT_BOOK set), leads to the next book: the finished
     * book and the catalog's books not begun; one tapped opens its overview, and close leaves.
     */
    @Test
    fun afterTheRatingTheNextBookShowsTheBooksNotBegunAndOpensOne() {
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        val container = GlobalContext.get()
        val finished = backend.book("small-habits")
        val library = container.get<LibraryRepository>()
        library.addToLibrary(finished).blockingAwait()
        library.updateProgress(finished.id, ProgressUpdate.NewState(State.FINISHED)).blockingAwait()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(congratScreen(finished))))
        idle()

        // Calls the listener directly with fromUser set to true, as a user's five-star tap would
        // report it.
        activity.findViewById<RatingBar>(R.id.rb_screen_congrat).let { it.onRatingBarChangeListener.onRatingChanged(it, 5f, true) }
        activity.findViewById<View>(R.id.btn_screen_congrat_save).performClick()
        idle()
        assertTrue(activity.screen() is NextBookScreen)
        assertEquals("Small Habits, Big Days", activity.findViewById<ImageView>(R.id.iv_screen_next_book_last_book_cover).contentDescription)
        val list = activity.findViewById<RecyclerView>(R.id.rv_screen_next_book_recommended_books)
        list.measure(0, 0)
        // Manual measure and layout give the list a screen-sized area so its rows are created and
        // can be read.
        list.layout(0, 0, 1080, 1920)
        // Six titles in the order shown; the finished book appears only as the cover above, not in
        // this list.
        assertEquals(
            listOf("The Habit Ledger", "Money in Plain Words", "Calm Under Pressure", "The Quiet Morning", "Spend With Purpose", "Focus in Short Sprints"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_home_book_title).text.toString() },
        )

        list.getChildAt(0).performClick()
        idle()
        assertTrue(activity.screen() is SummaryOverviewFragment)
        // Back from the overview returns to the next-book screen rather than leaving it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.screen() is NextBookScreen)

        activity.findViewById<View>(R.id.btn_screen_next_book_close).performClick()
        idle()
        assertTrue(activity.screen() !is NextBookScreen)
    }
}
