package backend

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project.entity.content.Style
import project.entity.system.JourneyData
import unnamed.AppViewModel
import unnamed.ChallengesManager
import unnamed.ContentManager
import unnamed.OnboardingBooksSelectionFragment
import unnamed.ScreenCommands
import unnamed.TestBackend

/** The journey's books and the challenges, fetched through the app's own backend client from the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendContentTest {

    /**
     * Each test runs under this rule. Its server's base URL is also the root of the image
     * addresses checked below.
     */
    @get:Rule
    val backend = TestBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The books step lists the backend's releases, newest first; the two tapped are the journey's.
    @Test
    fun theJourneysBooksStepListsTheBackendsBooksAndKeepsTwoChosen() {
        // Launched as the launcher starts the app; setup() takes the activity through create,
        // start and resume.
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        // Navigates as the app itself does, by posting a forward command to the shared view model.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(FragmentScreen { OnboardingBooksSelectionFragment() })))
        idle()
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_onboarding_journey_books_selection)
        // The list fills only after the backend answers, so the test waits for rows before reading
        // them.
        backend.idleUntil { books.adapter!!.itemCount > 1 }
        // A row further down may not be laid out yet. Scrolling to it and idling binds its holder
        // before the !! reads it.
        val row = { position: Int -> books.scrollToPosition(position); idle(); books.findViewHolderForAdapterPosition(position)!!.itemView as TextView }

        assertEquals(
            listOf("The Habit Ledger", "Small Habits, Big Days", "Money in Plain Words", "Calm Under Pressure"),
            (0..3).map { row(it).text.toString() },
        )
        // Rows 3 and 1 are tapped in that order, and their ids are what the journey keeps.
        row(3).performClick()
        row(1).performClick()
        idle()
        assertEquals(listOf("calm-under-pressure", "small-habits"), GlobalContext.get().get<JourneyData>().selectedBookIds)
    }

    // With the catalog, the challenges document's enabled items of the content language come, in position order.
    @Test
    fun theCatalogBringsTheBackendsEnabledChallengesInPositionOrder() {
        Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // test() subscribes, which starts the catalog's fetch; the challenges come with it.
        GlobalContext.get().get<ContentManager>().catalog().test()
        val challenges = GlobalContext.get().get<ChallengesManager>()
        backend.idleUntil { challenges.challenges.values().isNotEmpty() }

        // The index is the item's position, 1 and 2, and the list follows that order.
        assertEquals(
            listOf(listOf("habit-week", 1, "A week of better habits", Style.GROWTH_CHALLENGE), listOf("first-steps", 2, "First steps", Style.INTRO_CHALLENGE)),
            challenges.observeChallenges().blockingFirst().map { listOf(it.id, it.index, it.title, it.style) },
        )
        // The image address is the backend's base URL, then files/images/, then the challenge id
        // with .png.
        assertEquals("${backend.server.baseUrl}files/images/habit-week.png", challenges.challenges.get("habit-week")!!.imageUrl)
    }
}
