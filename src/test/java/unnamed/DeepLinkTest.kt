/*
 * Launches AppActivity on deep links and checks which fragment ends up in the app's container. A
 * free English book "b1" is saved before each launch. The private open() then polls the main
 * looper until a screen is attached. The class runs under ReturningUserApp, and one test switches
 * to TestHeadwayApp so that the link must wait for sign-in.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.AppActivity
import app.TestHeadwayApp
import com.miretra.books.R
import feature.search.SearchFragment
import feature.summary_reader.reader.SummaryReaderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.Format

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class DeepLinkTest {

    /**
     * Each call builds a new activity; the book is saved first so the reader can load it.
     */
    private fun open(link: String): AppActivity {
        GlobalContext.get().get<ContentRepository>().save(listOf(
            Book(
                id = "b1",
                isFree = true,
                supportedLanguages = listOf("en"),
                localization = mapOf("en" to Book.LocalizedData(isEnabled = true, title = "Deep Work", author = "Cal Newport", hasSummary = true)),
            ),
        ))
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // The book and the stored paywall flag are read off the main thread.
        val until = System.currentTimeMillis() + 20_000
        // Polls every 20 ms, giving up after 20 s, until a fragment is attached to the container.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (activity.screen() == null && System.currentTimeMillis() < until)
        // One more idle lets the transactions queued by the last pass finish.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Unlike the shared screen(), this version may return null, which the polling loop needs. As a
     * member it takes precedence over the top-level extension inside this class.
     */
    private fun AppActivity.screen() = supportFragmentManager.findFragmentById(R.id.fcv_app)

    @Test
    fun theReadAndListenLinksOpenTheBookInTheReader() {
        val reader = open("pagewise://read/b1").screen()
        assertTrue(reader is SummaryReaderFragment)
        assertEquals("b1", reader!!.book()!!.id)
        // The read link opens the reader in TEXT format, and the listen link in AUDIO.
        assertEquals(Format.TEXT, reader.arguments!!.getSerializable(ReaderArguments.FORMAT))

        assertEquals(Format.AUDIO, open("pagewise://listen/b1").screen()!!.arguments!!.getSerializable(ReaderArguments.FORMAT))
    }

    @Test
    @Config(application = TestHeadwayApp::class)
    fun aNewUsersLinkWaitsForTheSignInBehindTheJourney() {
        val activity = open("pagewise://read/b1")
        // Time for the book's screen to open, were the link not waiting.
        repeat(25) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The exit-toast screen is still in front, so the reader never opened.
        assertTrue(activity.screen() is ExitToastFragment)
    }

    @Test
    fun theTrialLinkOpensTheInAppPaywallAndAnUnknownLinkTheMainScreen() {
        assertTrue(open("pagewise://inAppTrial").screen() is InAppPaywallScreen)
        // A link the router does not know falls back to the home screen.
        assertTrue(open("pagewise://unknown/b1").screen() is HomeFragment)
    }

    @Test
    fun theGoalsAndSettingsLinksOpenTheirScreensThroughTheMainRouter() {
        val goals = open("pagewise://goals").screen()
        assertTrue(goals is GoalsFragment)
        // The launch's analytics context goes along in the screen's arguments.
        assertEquals("common", goals!!.arguments!!.getString("context_value"))
        assertTrue(open("pagewise://settings").screen() is MenuFragment)
        assertTrue(open("pagewise://search").screen() is SearchFragment)
    }
}
