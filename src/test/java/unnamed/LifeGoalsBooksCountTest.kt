/*
 * Opens the goals step on its own. It checks that the books panel appears once a goal is chosen
 * and that Continue stores the chosen goals in the JourneyData held by Koin.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import project.entity.old.system.JourneyData

/** The extended journey's goals step (AppUtils' GoalsScreenV2), as its screen shows it. */
@RunWith(RobolectricTestRunner::class)
class LifeGoalsBooksCountTest {

    @Test
    fun chosenGoalsShowTheirBooksAndContinueKeepsThem() {
        val activity = openFromStart { LifeGoalsBooksCountFragment() }
        val goals = activity.findViewById<RecyclerView>(R.id.rv_choice)
        val books = activity.findViewById<View>(R.id.wrapper_books)
        assertEquals(View.GONE, books.visibility)

        // Row 0 is tapped twice and row 1 once, so only row 1 ("Money") ends up chosen, and the
        // saved list is just Goal.MONEY.
        goals.getChildAt(0).performClick()
        goals.getChildAt(1).performClick()
        goals.getChildAt(0).performClick()
        idle()
        assertEquals(View.VISIBLE, books.visibility)
        assertEquals("Money", (goals.getChildAt(1) as android.widget.TextView).text.toString())
        assertEquals(true, goals.getChildAt(1).isSelected)

        activity.findViewById<View>(R.id.btn_continue).performClick()
        idle()
        assertEquals(listOf(Goal.MONEY), GlobalContext.get().get<JourneyData>().goals)
    }
}
