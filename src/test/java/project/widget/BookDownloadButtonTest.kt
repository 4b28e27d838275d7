/*
 * Runs the whole app under Robolectric to drive the book overview's download control end to end.
 * overview reports the network as online, puts a backend book in the library and opens its
 * overview; the test then taps the control. watch steps the main looper and feeds the audio
 * download service the intents the app starts, recording which of the control's three views shows
 * after each step and each state the view model emits. downloads reads a book's entries from the
 * download store, against which the tests check the cache and the screen that opens. Teardown
 * destroys any started service and clears DownloadService's static helpers so the next test does
 * not reuse them.
 */
package project.widget

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.offline.DownloadService
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.miretra.books.R
import feature.summary_overview.SummaryOverviewFragment
import feature.summary_reader.reader.SummaryReaderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import project.book_downloading.impl.BookAudioDownloadService
import project.entity.system.Done
import project.entity.system.NotDownloaded
import project.entity.user.SubscriptionStatus
import project.widget.book_download_button.BookDownloadButton
import unnamed.DownloadStore
import unnamed.LibraryRepository
import unnamed.ReturningUserApp
import unnamed.SubscriptionRepository
import unnamed.TestBackend

/** The overview's download control over the app's audio downloads, against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class BookDownloadButtonTest {

    @get:Rule
    val backend = TestBackend()

    /**
     * Set by overview; watch reads its fragment manager, so overview has to run first.
     */
    private lateinit var activity: AppActivity
    /**
     * Null until watch delivers the first intent; later intents go to the same controller.
     */
    private var service: ServiceController<BookAudioDownloadService>? = null

    @After
    fun tearDown() {
        // A test that never started the service leaves this null, and the safe call skips it.
        service?.destroy()
        DownloadService.clearDownloadManagerHelpers()
    }

    /** The app started online with the backend's book [id] in the library, open on its overview. */
    private fun overview(id: String): BookDownloadButton {
        val connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Internet and validated capabilities on the active network make the app see itself online
        // before the activity starts.
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The book is in the library before launch, so it is the first row the library list shows.
        GlobalContext.get().get<LibraryRepository>().addToLibrary(backend.book(id)).blockingAwait()
        activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // Idling runs the launch's posted work, so the library button is there to click.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_library).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_home_library_books)
        // Measuring and laying out by hand makes the list create its rows; getChildAt(0) is then
        // the book's row.
        books.measure(0, 0)
        books.layout(0, 0, 1080, 1920)
        books.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.btn_screen_summary_overview_download)
    }

    /**
     * The control's views that show, in turn, while the main looper steps until [done]; the download service takes what it is started with, as Android would.
     * The view is read after each state the overview hands the control, as one main-looper task may deliver several.
     */
    private fun watch(button: BookDownloadButton, batch: Int = 1, done: () -> Boolean): List<Int> {
        val views = listOf(R.id.iv_book_download_button_download, R.id.wrapper_book_download_button_downloading, R.id.iv_book_download_button_downloaded)
        val seen = mutableListOf<Int>()
        // single throws unless exactly one of the three views is visible. A view is added only
        // when it differs from the last entry, so seen lists the transitions, not every check.
        val record = { views.single { button.findViewById<View>(it).visibility == View.VISIBLE }.let { if (seen.lastOrNull() != it) seen += it } }
        val states = (activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as SummaryOverviewFragment).viewModel.downloadStateSubject
        // Records on each emitted state, as well as after each looper task.
        val observer = Observer<Any> { record() }
        states.observeForever(observer)
        // A 20-second limit for the whole loop.
        val end = System.currentTimeMillis() + 20_000
        val started = mutableListOf<Intent>()
        try {
            do {
                // The book's pages are started one after another from a background thread: the service takes the [batch] of them together.
                started += generateSequence { shadowOf(activity.application).nextStartedService }
                // Intents wait until batch of them have arrived, so with batch 2 both pages reach
                // the service before the loop goes on.
                if (started.size >= batch) {
                    started.forEach { intent ->
                        service = service?.withIntent(intent)?.startCommand(0, 2) ?: Robolectric.buildService(BookAudioDownloadService::class.java, intent).create().startCommand(0, 1)
                    }
                    started.clear()
                }
                // One task at a time lets record see each intermediate view; when the looper is
                // idle, a 5 ms sleep gives background threads time to post more work.
                shadowOf(Looper.getMainLooper()).let { if (it.isIdle) Thread.sleep(5) else it.runOneTask() }
                record()
                // check throws IllegalStateException, with the transitions seen so far in its
                // message.
                check(System.currentTimeMillis() < end) { "timed out; seen $seen" }
            } while (!done())
        } finally {
            // The observer is removed even when the loop times out.
            states.removeObserver(observer)
        }
        return seen
    }

    /**
     * Store keys start with the book id and "_+_", so this prefix picks out only that book's
     * entries.
     */
    private fun downloads(bookId: String) = GlobalContext.get().get<DownloadStore>().states.value.filterKeys { it.startsWith("${bookId}_+_") }

    @Test
    fun aBookDownloadsWithItsProgressAndOpensFromTheControl() {
        val button = overview("habit-ledger")
        button.findViewById<View>(R.id.iv_book_download_button_download).performClick()
        // Batch 2, as the book has two pages; done waits for the Done state.
        val seen = watch(button, batch = 2) { button.state is Done }

        assertEquals(listOf(R.id.iv_book_download_button_download, R.id.wrapper_book_download_button_downloading, R.id.iv_book_download_button_downloaded), seen)
        // Each page's audio is in the cache the players read through.
        val cache = GlobalContext.get().get<Cache>()
        // One store entry for each of the book's two pages.
        assertEquals(2, downloads("habit-ledger").size)
        // Looks up the cache with the request URI as key, from position 0 to the end, and expects
        // the store's byte count for that download.
        downloads("habit-ledger").values.forEach { assertEquals(it.bytesDownloaded, cache.getCachedBytes(it.request.uri.toString(), 0, Long.MAX_VALUE)) }

        // Paid, as only test code may make the user: the control opens the book.
        GlobalContext.get().get<SubscriptionRepository>().update(SubscriptionStatus(isActive = true))
        // Tapping the downloaded view moves the app to the reader.
        button.findViewById<View>(R.id.iv_book_download_button_downloaded).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is SummaryReaderFragment)
    }

    @Test
    fun aRunningDownloadIsCancelled() {
        val button = overview("small-habits")
        button.findViewById<View>(R.id.iv_book_download_button_download).performClick()
        // Downloading, with each of the book's three pages in the download manager when the user taps.
        watch(button, batch = 3) { button.findViewById<View>(R.id.wrapper_book_download_button_downloading).visibility == View.VISIBLE && downloads("small-habits").size == 3 }

        button.findViewById<View>(R.id.wrapper_book_download_button_downloading).performClick()
        // done waits for both the NotDownloaded state and an empty store, so the assertions below
        // see both settled.
        watch(button) { button.state is NotDownloaded && downloads("small-habits").isEmpty() }

        assertEquals(View.VISIBLE, button.findViewById<View>(R.id.iv_book_download_button_download).visibility)
        // Cancelling also leaves no keys in the cache.
        assertEquals(emptySet<String>(), GlobalContext.get().get<Cache>().keys)
    }
}
