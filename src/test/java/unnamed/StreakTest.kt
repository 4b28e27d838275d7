/*
 * Robolectric tests for a returning user. The first test writes a goals state for yesterday into
 * the "user" preferences, opens the streak deep link, and checks the week's day view, the empty
 * streak text and the hint. The second test runs the coalescing loader on an unconfined scope, so
 * each load has ended before it returns.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.miretra.books.R
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class StreakTest {

    @Test
    fun theStreakLinkShowsTheWeeksGoalsAndNoStreakWithoutTheMissionsBackend() {
        val yesterday = LocalDate.now().minusDays(1)
        // The preferences are written in before, so they are already there when the link is
        // handled; commit() writes at once. Progress of 120000 ms against a goal of 120000 ms is a
        // met goal, which the full-progress check below expects.
        val activity = openLink("pagewise://streak", before = {
            val date = yesterday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("user", """{"goalsState":[{"date":$date,"goalMillis":120000,"progressMillis":120000}]}""").commit()
        })
        idle()

        val screen = activity.screen()
        assertTrue(screen is StreakFragment)
        val week = screen.requireView().findViewById<feature.streak.widget.WeekGoalsView>(R.id.wgv_screen_streak)
        // The day view is picked by yesterday's day of week, so it is the view of the day written
        // into goalsState.
        assertEquals(View.VISIBLE, week.getDayView(yesterday.dayOfWeek)!!.findViewById<View>(R.id.full_progress_view).visibility)
        // With no streak, the streak-day text stays empty rather than showing a zero.
        assertEquals("", screen.requireView().findViewById<TextView>(R.id.tv_screen_streak_day).text.toString())
        assertTrue(activity.texts().contains("Keep reading every day to grow your streak"))
    }

    // A load that ends at once (the missions backend fails at once) is given back, and the next
    // load of that key runs again.
    @Test
    fun aLoadThatEndsAtOnceIsGivenBackAndNotKept() {
        runBlocking {
            // Dispatchers.Unconfined runs the block on the calling thread, so the first load has
            // finished before load returns. The second block gives 2, not the kept 1, which shows
            // that the ended load was given back.
            val loader = CoalescingLoader(CoroutineScope(Dispatchers.Unconfined))
            assertEquals(1, loader.load("streak") { 1 }.value)
            assertEquals(2, loader.load("streak") { 2 }.value)
        }
    }
}
