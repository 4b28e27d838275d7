package feature.summary_reader.reader

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RatingBar
import feature.summary_congrat.CongratFragment
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.miretra.books.R
import feature.summary_reader.reader.text.SummaryTextFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.DeckType
import project.entity.book.State
import project.entity.book.summary.AtomicContent
import project.entity.book.summary.Type
import unnamed.AppViewModel
import unnamed.ChapterEntry
import unnamed.ContentRepository
import unnamed.LibraryRepository
import unnamed.OpenReaderRoute
import unnamed.RepetitionManager
import unnamed.ScreenCommands
import unnamed.SummaryPagesSource

@RunWith(RobolectricTestRunner::class)
class SummaryReaderTest {

    private val book = Book(id = "b1", slug = "atomic-habits")

    private val pages = listOf(
        ChapterEntry("p0", "Start small", items = listOf(AtomicContent("Habits compound.", Type.TEXT, "t0"))),
        ChapterEntry("p1", "Make it easy", items = listOf(AtomicContent("Reduce friction.", Type.INSIGHT, "i1"))),
        ChapterEntry("p2", "Keep going", items = listOf(AtomicContent("Never miss twice.", Type.QUOTE, "q2"))),
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The app started with the book in its catalog and library, the content source answering with
     * [summary] (none: the app's own, which has no server to reach), then routed to the reader as a
     * book's "read" routes.
     */
    private fun openReader(summary: List<ChapterEntry>? = pages): Pair<AppActivity, org.robolectric.android.controller.ActivityController<AppActivity>> {
        // The content source is the test's before the app starts: the launch already builds the pages' repository.
        val container = GlobalContext.get()
        if (summary != null) {
            container.loadModules(listOf(module { single<SummaryPagesSource> { SummaryPagesSource { id -> if (id == book.id) summary else emptyList() } } }), allowOverride = true)
        }
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        container.get<ContentRepository>().save(listOf(book))
        container.get<LibraryRepository>().addToLibrary(book).blockingAwait()
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(OpenReaderRoute(book, null, null).screen())))
        idle()
        return activity to controller
    }

    private fun AppActivity.reader() = supportFragmentManager.findFragmentById(R.id.fcv_app) as SummaryReaderFragment

    private fun AppActivity.pager() = findViewById<ViewPager>(R.id.vp_summary_text)

    private fun progressOf(bookId: String): BookProgress =
        GlobalContext.get().get<LibraryRepository>().observeProgress(book).blockingFirst() as BookProgress

    @Test
    fun theReaderShowsTheSummaryTurnsPagesAndSavesTheProgressWhenItPauses() {
        val (activity, controller) = openReader()
        val text = activity.reader().childFragmentManager.findFragmentByTag("TEXT") as SummaryTextFragment
        val pager = activity.pager()

        assertEquals(3, pager.adapter!!.count)
        val shown = (pager.getChildAt(0) as View).findViewById<ViewGroup>(R.id.cntr_summary_text_items)
        assertEquals(listOf("Start small", "Habits compound."), (0 until shown.childCount).map { (shown.getChildAt(it) as TextView).text.toString() })
        val pagesBar = activity.findViewById<ProgressBar>(R.id.pb_pages)
        assertEquals(3, pagesBar.max)
        assertEquals(1, pagesBar.progress)

        pager.currentItem = 2
        idle()
        assertEquals(3, pagesBar.progress)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.finish_label).visibility)
        assertTrue(text.isResumed)

        controller.pause()
        idle()
        assertEquals(2, progressOf(book.id).progressCount)
    }

    /** An insight added to the repetition while reading is kept on the device when the text pauses. */
    @Test
    fun anInsightAddedWhileReadingIsKeptForRepetition() {
        val (activity, controller) = openReader()
        val pager = activity.pager()
        pager.currentItem = 1
        idle()
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.findViewById<View>(R.id.btn_summary_text_insight_repeat) != null }
        page.findViewById<View>(R.id.btn_summary_text_insight_repeat).performClick()
        idle()

        controller.pause()
        idle()
        val deck = GlobalContext.get().get<RepetitionManager>().observeDeck(book.id, DeckType.INSIGHTS).blockingFirst()
        assertEquals(listOf("i1"), deck.toRepeat().map { it.id })
        assertEquals("Reduce friction.", deck.toRepeat().single().insight!!.text())
    }

    /** Without the content backend the summary can't be had: the text says so and shows no page. */
    @Test
    fun withoutTheContentServerTheReaderSaysTheSummaryCouldNotBeLoaded() {
        val (activity, _) = openReader(summary = null)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cntr_summary_text_error).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_summary_text).visibility)
        assertEquals(0, activity.pager().adapter!!.count)
        assertEquals(0, progressOf(book.id).progressCount)
    }

    /**
     * Finishing marks the book finished; with the day's goal not reached the reader asks first, and
     * "finish anyway" leaves it for the congratulations, where the book is rated.
     */
    @Test
    fun finishingMarksTheBookFinishedAndLeavesAfterTheGoalQuestionForTheRating() {
        val (activity, _) = openReader()
        activity.pager().currentItem = 2
        idle()

        activity.findViewById<View>(R.id.btn_finish).performClick()
        idle()
        assertEquals(State.FINISHED, progressOf(book.id).state)
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btn_finish)!!.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CongratFragment)

        activity.findViewById<RatingBar>(R.id.rb_screen_congrat).let { it.onRatingBarChangeListener.onRatingChanged(it, 4f, true) }
        activity.findViewById<View>(R.id.btn_screen_congrat_save).performClick()
        idle()
        assertEquals(4f, progressOf(book.id).rating)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) !is CongratFragment)
    }
}
