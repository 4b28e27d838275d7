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
import project.entity.system.JourneyData
import unnamed.AppViewModel
import unnamed.OnboardingBooksSelectionFragment
import unnamed.ScreenCommands
import unnamed.TestBackend

/** The journey's books, fetched through the app's own backend client from the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendContentTest {

    @get:Rule
    val backend = TestBackend()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The books step lists the backend's releases, newest first; the two tapped are the journey's.
    @Test
    fun theJourneysBooksStepListsTheBackendsBooksAndKeepsTwoChosen() {
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        idle()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(FragmentScreen { OnboardingBooksSelectionFragment() })))
        idle()
        val books = activity.findViewById<RecyclerView>(R.id.rv_screen_onboarding_journey_books_selection)
        backend.idleUntil { books.adapter!!.itemCount > 1 }
        val row = { position: Int -> books.scrollToPosition(position); idle(); books.findViewHolderForAdapterPosition(position)!!.itemView as TextView }

        assertEquals(
            listOf("The Habit Ledger", "Small Habits, Big Days", "Money in Plain Words", "Calm Under Pressure"),
            (0..3).map { row(it).text.toString() },
        )
        row(3).performClick()
        row(1).performClick()
        idle()
        assertEquals(listOf("calm-under-pressure", "small-habits"), GlobalContext.get().get<JourneyData>().selectedBookIds)
    }
}
