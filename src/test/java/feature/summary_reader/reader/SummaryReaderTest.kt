/*
 * Exercises the summary reader end to end under Robolectric with a rule-provided test backend. The
 * tests cover showing and paging the text, storing progress when the screen pauses, keeping an
 * insight for repetition, and playing page audio. They also cover an error shown when the backend
 * cannot be reached, finishing the book, applying a saved theme and recording a finished book in a
 * challenge. All but one test start through openReader, which launches the app, adds the backend's
 * book and routes to the reader by posting a navigation command. Outcomes are read back from
 * Koin-provided singletons such as the library repository, repetition manager and challenges
 * manager, not only from the screen.
 */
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.DeckType
import project.entity.book.State
import androidx.media3.common.Player
import project.book_audio.playback.SummaryAudioService
import unnamed.AppViewModel
import unnamed.BACKEND_URL
import unnamed.LibraryRepository
import unnamed.OpenReaderRoute
import unnamed.RepetitionManager
import unnamed.ScreenCommands
import unnamed.SummaryPlayerController
import unnamed.TestBackend
import android.content.Context
import android.content.res.Configuration
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import project.entity.content.Challenge
import project.entity.content.Style
import unnamed.ChallengesManager

@RunWith(RobolectricTestRunner::class)
class SummaryReaderTest {

    @get:Rule
    val backend = TestBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The app started with the backend's book in its library, then routed to the reader as a book's
     * "read" routes; the summary's pages come from the backend.
     */
    private fun openReader(): Pair<AppActivity, org.robolectric.android.controller.ActivityController<AppActivity>> {
        // The activity is built and idled before the book is added, so start-up has settled; the
        // reader is then reached by posting a Forward command to the view model's navigation value
        // instead of through taps.
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val book = backend.book("calm-under-pressure")
        GlobalContext.get().get<LibraryRepository>().addToLibrary(book).blockingAwait()
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(OpenReaderRoute(book, null, null).screen())))
        // Waits for the pager's adapter to hold at least one page; the null-tolerant chain gives 0
        // while the pager or its adapter does not exist yet.
        backend.idleUntil { (activity.findViewById<ViewPager>(R.id.vp_summary_text)?.adapter?.count ?: 0) > 0 }
        // The controller is returned alongside the activity so a test can drive the lifecycle, as
        // the pause calls below do.
        return activity to controller
    }

    private fun AppActivity.reader() = supportFragmentManager.findFragmentById(R.id.fcv_app) as SummaryReaderFragment

    private fun AppActivity.pager() = findViewById<ViewPager>(R.id.vp_summary_text)

    /**
     * Reads a book's stored progress by blocking on the first value the repository emits for that
     * id.
     */
    private fun progressOf(bookId: String): BookProgress =
        GlobalContext.get().get<LibraryRepository>().observeProgress(Book(id = bookId)).blockingFirst() as BookProgress

    @Test
    fun theReaderShowsTheSummaryTurnsPagesAndSavesTheProgressWhenItPauses() {
        val (activity, controller) = openReader()
        val text = activity.reader().childFragmentManager.findFragmentByTag("TEXT") as SummaryTextFragment
        val pager = activity.pager()

        assertEquals(3, pager.adapter!!.count)
        // The first page's items container holds its title and then its text, as two text views.
        val shown = (pager.getChildAt(0) as View).findViewById<ViewGroup>(R.id.cntr_summary_text_items)
        assertEquals(listOf("Naming it", "Saying what you feel out loud lowers its grip on you."), (0 until shown.childCount).map { (shown.getChildAt(it) as TextView).text.toString() })
        val pagesBar = activity.findViewById<ProgressBar>(R.id.pb_pages)
        assertEquals(3, pagesBar.max)
        // The bar counts pages from 1, so the first of 3 pages shows 1.
        assertEquals(1, pagesBar.progress)

        // Moving to the last page, index 2, sets the bar to 3 and shows the finish label; the text
        // fragment is still resumed, so nothing here has paused it yet.
        pager.currentItem = 2
        idle()
        assertEquals(3, pagesBar.progress)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.finish_label).visibility)
        assertTrue(text.isResumed)

        controller.pause()
        idle()
        // Pausing stores the count as the pager index of the page shown, 2 for the third page, not
        // the bar's value of 3.
        assertEquals(2, progressOf("calm-under-pressure").progressCount)
    }

    /** An insight added to the repetition while reading is kept on the device when the text pauses. */
    @Test
    fun anInsightAddedWhileReadingIsKeptForRepetition() {
        val (activity, controller) = openReader()
        val pager = activity.pager()
        pager.currentItem = 1
        idle()
        // The pager keeps neighbouring pages as children, so the page holding the insight button
        // is searched for instead of taken by position; first throws if no child has it.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.findViewById<View>(R.id.btn_summary_text_insight_repeat) != null }
        page.findViewById<View>(R.id.btn_summary_text_insight_repeat).performClick()
        idle()

        controller.pause()
        idle()
        // Exactly one insight must be due for repetition in the book's insights deck; single fails
        // on none or on more than one.
        val deck = GlobalContext.get().get<RepetitionManager>().observeDeck("calm-under-pressure", DeckType.INSIGHTS).blockingFirst()
        assertEquals("Breathe out longer than you breathe in.", deck.toRepeat().single().insight!!.text())
    }

    /** Listening: the summary's player loads the backend's audio of each page and plays it. */
    @Test
    fun listeningPlaysTheBackendsAudio() {
        val (activity, _) = openReader()
        // Robolectric only records a started service: it is made here as Android would make it.
        val started = generateSequence { shadowOf(activity.application).nextStartedService }.first { it.component?.className == SummaryAudioService::class.java.name }
        // Started-service intents are taken in order until one names the audio service; the
        // sequence ends when none is left, and first then throws. startCommand(0, 1) passes no
        // flags and start id 1.
        val service = Robolectric.buildService(SummaryAudioService::class.java, started).create().startCommand(0, 1)
        idle()
        activity.findViewById<View>(R.id.btn_play).performClick()
        val player = GlobalContext.get().get<SummaryPlayerController>().audioPlayer
        // The audio is fetched from the test server, so this waits through the backend until the
        // player is ready and playing.
        backend.idleUntil { player.playbackState == Player.STATE_READY && player.isPlaying }

        // There is one media item per page, 3 here, and the first item's URI is the server's audio
        // file for page 1 of this book.
        assertEquals(3, player.mediaItemCount)
        assertEquals("${backend.server.baseUrl}files/audio/calm-under-pressure/1.wav", player.getMediaItemAt(0).localConfiguration!!.uri.toString())
        assertTrue(player.isPlaying)
        service.destroy()
    }

    /** When the backend can't be reached the summary can't be had: the text says so and shows no page. */
    @Test
    fun withoutTheBackendTheReaderSaysTheSummaryCouldNotBeLoaded() {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val book = backend.book("calm-under-pressure")
        GlobalContext.get().get<LibraryRepository>().addToLibrary(book).blockingAwait()
        // Set after the activity is built but before the reader is routed to, so the reader's
        // requests go to this address instead of the test backend's, and the test expects them to
        // fail.
        System.setProperty(BACKEND_URL, "http://localhost:9/api/v1/")
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(OpenReaderRoute(book, null, null).screen())))
        // Waits for the error container rather than for pages, which do not arrive here.
        backend.idleUntil { activity.findViewById<View>(R.id.cntr_summary_text_error)?.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cntr_summary_text_error).visibility)
        // After the failed load the loading bar is hidden, the pager has no pages and the stored
        // progress count stays 0.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pb_summary_text).visibility)
        assertEquals(0, activity.pager().adapter!!.count)
        assertEquals(0, progressOf("calm-under-pressure").progressCount)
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

        // Finishing on the last page marks the book finished at once, before the dialog is
        // answered.
        activity.findViewById<View>(R.id.btn_finish).performClick()
        idle()
        assertEquals(State.FINISHED, progressOf("calm-under-pressure").state)
        // The question is the latest dialog, a bottom sheet; its own button shares the reader's
        // finish id and is found within the dialog.
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.btn_finish)!!.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is CongratFragment)
        // Leaving for the congratulations has also stored the last page index, 2.
        assertEquals(2, progressOf("calm-under-pressure").progressCount)

        // The change listener is called directly with fromUser set to true, as a user's tap would
        // report a rating of 4.
        activity.findViewById<RatingBar>(R.id.rb_screen_congrat).let { it.onRatingBarChangeListener.onRatingChanged(it, 4f, true) }
        activity.findViewById<View>(R.id.btn_screen_congrat_save).performClick()
        idle()
        assertEquals(4f, progressOf("calm-under-pressure").rating)
        // Saving stores the rating of 4 and leaves the congratulations screen.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) !is CongratFragment)
    }

    /** A light reading theme that was saved shows the reader light. */
    @Test
    fun aSavedLightReadingThemeShowsTheReaderLight() {
        // commit writes the setting synchronously, so it is stored before the reader opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("summary_properties", Context.MODE_PRIVATE).edit()
            .putString("reading_settings", """{"rate":1.0,"theme":"LIGHT"}""").commit()
        val (activity, _) = openReader()
        val reader = activity.reader()

        assertFalse(reader.hasDarkTheme())
        // The night bits of the reader view's configuration must read not-night, so the light
        // theme reached the resources and not only the reader's flag.
        assertEquals(Configuration.UI_MODE_NIGHT_NO, reader.requireView().context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    /** Finishing a book of a challenge not begun yet keeps the book as read in that challenge. */
    @Test
    fun finishingABookKeepsItReadInAChallengeNotBegunYet() {
        val (activity, _) = openReader()
        activity.pager().currentItem = 2
        idle()
        val challenges = GlobalContext.get().get<ChallengesManager>()
        // The challenge lists this book and one other and is saved with no progress of its own,
        // after the reader has already reached the last page.
        challenges.save(listOf(Challenge(
            id = "calm", index = 0, title = "Calm", imageUrl = "", style = Style.GROWTH_CHALLENGE,
            booksIds = listOf("calm-under-pressure", "small-habits"), boosts = emptyList()
        )))

        activity.findViewById<View>(R.id.btn_finish).performClick()
        idle()
        // Only this book is recorded as finished in the challenge; the challenge's other book is
        // not.
        assertEquals(listOf("calm-under-pressure"), challenges.challengeProgress.get("calm")?.finishedBooks)
    }
}
