/*
 * Builds WeekGoalsView directly with the app's theme, gives it goal states for the current week
 * and reads each day's child views. The locale is set to Locale.US before the states, and the
 * checks expect English day letters. A day whose progress meets its goal shows the full view and
 * hides the ring, a partly reached day shows the ring with its percentage, and only today's
 * indicator is visible.
 */
package feature.streak.widget

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.miretra.books.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import project.entity.user.GoalState
import unnamed.GoalStates

/** The streak's week row: each day's goal as far as it is reached, today marked. */
@RunWith(RobolectricTestRunner::class)
class WeekGoalsViewTest {

    @Test
    fun eachDayShowsHowFarItsGoalIsReachedAndTodayIsMarked() {
        // The theme wrapper lets the view's styled Material widgets inflate outside an activity.
        val view = WeekGoalsView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Headway))
        view.locale = Locale.US
        // The Monday of the current week, or today when today is a Monday.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

        // Monday's goal is met, 120000 of 120000 ms; Tuesday's is half met, 60000 of 120000 ms.
        view.weekGoalsStates = GoalStates(
            mapOf(
                monday to GoalState(goalMillis = 120_000, progressMillis = 120_000),
                monday.plusDays(1) to GoalState(goalMillis = 120_000, progressMillis = 60_000),
            )
        )

        val reached = view.getDayView(DayOfWeek.MONDAY)!!
        assertEquals(View.VISIBLE, reached.findViewById<View>(R.id.full_progress_view).visibility)
        assertEquals(View.GONE, reached.findViewById<View>(R.id.progress_view).visibility)
        assertEquals("M", reached.findViewById<TextView>(R.id.text_view).text.toString())
        val half = view.getDayView(DayOfWeek.TUESDAY)!!.findViewById<CircularProgressIndicator>(R.id.progress_view)
        // 60000 of 120000 ms gives 50 on the ring.
        assertEquals(listOf(View.VISIBLE, 50), listOf(half.visibility, half.progress))
        // Days with no state still show their letter.
        assertEquals("S", view.getDayView(DayOfWeek.SUNDAY)!!.findViewById<TextView>(R.id.text_view).text.toString())
        // DayOfWeek.values() runs from Monday to Sunday, and exactly one day, today, must be
        // marked.
        val marked = DayOfWeek.values().filter { view.getDayView(it)!!.findViewById<View>(R.id.day_indicator_view).visibility == View.VISIBLE }
        assertEquals(listOf(LocalDate.now().dayOfWeek), marked)
    }
}
