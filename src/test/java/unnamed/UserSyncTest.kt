/*
 * Checks that user data reaches the in-process backend through WorkManager sync workers and comes
 * back. Each test gets a WorkManagerImpl built from the application's own configuration and set as
 * the delegate; it is closed and removed afterwards. await loops until its condition holds or 20 s
 * pass, marking the network online, idling and sleeping on each pass. The first test syncs the
 * journey's choices and reads the profile; the second syncs progress and a highlight, clears the
 * local copies and restarts the app.
 */
package unnamed

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.AppActivity
import app.TestHeadwayApp
import com.miretra.books.R
import feature.onboarding_journey.JourneyViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.JsonElement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import project.entity.book.Book
import project.entity.book.Highlight
import project.entity.book.State
import project.entity.system.JourneyData
import project.entity.system.JourneyData.LifeGoal
import project.entity.system.JourneyData.TimePeriod

/** The user's data on the backend's stand-in, sent by the app's pending sync workers and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class UserSyncTest {

    /**
     * The rule resets the shared server before each test, points BACKEND_URL at it, and restores
     * the earlier value afterwards.
     */
    @get:Rule
    val backend = TestBackend()

    private lateinit var workManager: WorkManagerImpl

    /** The app's WorkManager, with the app's configuration, anew for the test's application. */
    @Before
    fun startWorkManager() {
        val context = RuntimeEnvironment.getApplication()
        // The application must implement Configuration.Provider, or this cast throws.
        val configuration = (context as Configuration.Provider).workManagerConfiguration
        val tasks = WorkManagerTaskExecutor(configuration.taskExecutor)
        // true asks for Room's in-memory test database, so no work records carry over between
        // tests.
        val database = WorkDatabase.create(context, tasks.serialTaskExecutor, configuration.clock, true)
        workManager = WorkManagerImpl(context, configuration, tasks, database)
        // With the delegate set, WorkManager.getInstance gives this instance, so the app's code
        // enqueues its workers here.
        WorkManagerImpl.setDelegate(workManager)
    }

    @After
    fun stopWorkManager() {
        // Closing the instance and clearing the delegate lets the next test's application get its
        // own WorkManager.
        workManager.close()
        WorkManagerImpl.setDelegate(null)
    }

    /** Goes through the journey's steps to its end, as the journey's host does. */
    private fun finishJourney() {
        val koin = GlobalContext.get()
        // Schedulers.trampoline runs the view model's Rx work on the calling thread, so each
        // onEvent has finished before the next one is sent.
        val journey = JourneyViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), Schedulers.trampoline())
        repeat(journey.journeySteps.size) { journey.onEvent(ResultHandledEvent) }
    }

    /**
     * The device is online: the network that each of WorkManager's network callbacks asks for is
     * there, with the internet.
     */
    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Throws if Robolectric reports no active network.
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED, NetworkCapabilities.NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED,
        ).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        // WorkManager's network callback is one for the process: it may have been registered in an
        // earlier test's application.
        val shared = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback").getField("INSTANCE").apply { isAccessible = true }.get(null)
        (shadowOf(connectivity).networkCallbacks + shared as ConnectivityManager.NetworkCallback).forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
            it.onBlockedStatusChanged(network, false)
        }
    }

    /** Waits until [condition] holds, the app's work and main looper running meanwhile. */
    private fun await(what: String, condition: () -> Boolean) = await({ what }, condition)

    private fun await(what: () -> String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // what is a lambda, so the message is built only on timeout, showing the state at that
            // moment.
            if (System.currentTimeMillis() > deadline) throw AssertionError("${what()} did not happen")
            // online runs on every pass, because a callback registered since the last pass also
            // needs to be told the network is there.
            online()
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * False when the name has no work or more than one. isFinished also holds for failed or
     * cancelled work, so the test checks for SUCCEEDED separately.
     */
    private fun finished(name: String) =
        workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()?.state?.isFinished == true

    /**
     * Reads the JSON text of one profile field for "returning-user". A field that was never sent
     * gives null. For example, dailyGoal 15 reads as "15" and areas reads as
     * ["leadership","mindset"].
     */
    private fun kept(field: String) =
        backend.server.state.of<MutableMap<String, JsonElement>>("returning-user", "profile") { mutableMapOf() }[field]?.toString()

    @Test
    fun theJourneysChoicesReachTheServerThroughTheWorkersAndTheProfileShowsTheDailyGoal() {
        GlobalContext.get().get<JourneyData>().apply {
            lifeGoal = listOf(LifeGoal.CAREER, LifeGoal.HEALTH)
            areas = listOf("leadership", "mindset")
            dailyGoal = 15
            timePeriods = listOf(TimePeriod.MORNING, TimePeriod.SPARE_TIME)
        }
        finishJourney()
        val names = listOf("UpdateGoals", "UpdateAreas", "UpdateDailyGoal", "UpdateTimePeriods")
        // The message lists each work's states, one list for each name.
        await({ "the syncs " + names.map { workManager.getWorkInfosForUniqueWork(it).get().map { it.state } } }) { names.all(::finished) }

        // The name is the assertion's message, so a failure says which sync did not succeed.
        names.forEach { assertEquals(it, WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork(it).get().single().state) }
        assertEquals(listOf("career", "health"), backend.server.state.of<MutableSet<String>>("returning-user", "desires") { mutableSetOf() }.toList())
        assertEquals("[\"leadership\",\"mindset\"]", kept("areas"))
        assertEquals("15", kept("dailyGoal"))
        assertEquals("[\"morning\",\"spare_time\"]", kept("timePeriodIds"))
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        activity.findViewById<View>(R.id.btn_profile).performClick()
        val goal = { activity.findViewById<TextView>(R.id.tv_screen_home_profile_goal).text.toString() }
        // The profile shows 0 minutes read, because this test reads nothing.
        await("the daily goal of 15 minutes") { goal() == "Today: 0 of 15 min" }

        // Only the daily goal changes. Finishing the journey again enqueues the syncs once more,
        // and the screen and the server must then show 10.
        GlobalContext.get().get<JourneyData>().dailyGoal = 10
        finishJourney()
        await("the daily goal of 10 minutes") { goal() == "Today: 0 of 10 min" }
        assertEquals("10", kept("dailyGoal"))
    }

    @Test
    fun aBooksProgressAndAHighlightGoToTheServerAndComeBackAfterTheAppStartsAgain() {
        val book = Book(id = "small-habits")
        val library = GlobalContext.get().get<LibraryManager>()
        // blockingAwait makes each write complete before the next one starts.
        library.addToLibrary(book).blockingAwait()
        library.updateProgress(book.id, ProgressUpdate.NewState(State.IN_PROGRESS), ProgressUpdate.ProgressValue(4)).blockingAwait()
        GlobalContext.get().get<HighlightsStore>().add(Highlight(book.id, 1, 0, 0, 11, "Small steps")).blockingAwait()
        val kept = { backend.server.state.of<MutableMap<String, JsonElement>>("returning-user", "library") { mutableMapOf() }[book.id]?.toString().orEmpty() }
        // Waits until the server's library entry for the book holds the progress count 4 written
        // above.
        await({ "the progress on the server: " + kept() }) { "\"progressCount\":4" in kept() }

        // The app on a new device: nothing of the library or the highlights kept, the same server.
        val app = RuntimeEnvironment.getApplication() as TestHeadwayApp
        // commit() clears the local library and highlights at once, before onCreate runs. After
        // this, the data can only come back from the server.
        app.getSharedPreferences("library", 0).edit().clear().commit()
        app.getSharedPreferences("highlights", 0).edit().clear().commit()
        app.onCreate()
        // Each poll looks up LibraryManager again through GlobalContext and takes the first value
        // that observeProgress emits.
        val progress = { GlobalContext.get().get<LibraryManager>().observeProgress(book).blockingFirst() }
        await({ "the progress back: " + progress() }) { progress().progressCount() == 4 }
        assertEquals(State.IN_PROGRESS, progress().state)
        val highlights = GlobalContext.get().get<LibraryManager>().bookHighlights()
        await("the highlight back") {
            // Highlights from all books are flattened. The list must be exactly one "Small steps",
            // so a duplicate would fail.
            highlights.blockingFirst().flatMap { it.highlights }.map { it.text } == listOf("Small steps")
        }
    }
}
