/*
 * Launches the app under ReturningUserApp with TestBackend as a rule, taps the home screen's
 * insights entry and waits for the insights pager to fill. It then checks that the app's fragment
 * container shows DailyInsightsFragment and that the pager has three pages. Finally it matches the
 * first page's book line to its insight text through a map of texts to titles.
 */
package feature.daily_insights

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.AppActivity
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DailyInsightsFragment
import unnamed.ReturningUserApp
import unnamed.TestBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class DailyInsightsTest {

    @get:Rule
    val backend = TestBackend()

    // The day's insights come from the backend, each with its book's title.
    @Test
    fun theDayInsightsOpenFromForYouWithTheirBooks() {
        // setup takes the activity through create, start and resume. The looper is then drained so
        // the home screen is shown before the tap.
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tv_screen_home_for_you_insights).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.vp_insights)
        // Waits up to 20 seconds, sleeping 10 ms and then running the main looper each round. A
        // timeout falls through to the assertions, which fail on an empty pager.
        val end = System.currentTimeMillis() + 20_000
        while ((pager.adapter?.count ?: 0) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is DailyInsightsFragment)
        assertEquals(3, pager.adapter!!.count)
        // Every expected insight text maps to its book's title, so the check works for whichever
        // text the page holds. An unknown text gives null and fails.
        val books = mapOf(
            "A two-minute habit beats a perfect plan you never start." to "Small Habits, Big Days",
            "What gets written down gets repeated." to "The Habit Ledger",
            "Plan only the next step when everything feels urgent." to "Calm Under Pressure",
            "Savings made first are savings that happen." to "Money in Plain Words",
            "Give the first hour to the task that matters most." to "The Quiet Morning",
            "A purchase that can wait a day often is not needed." to "Spend With Purpose",
            "A timer makes a hard task easier to start." to "Focus in Short Sprints",
        )
        // The pager's first child view.
        val page = pager.getChildAt(0)
        val insight = page.findViewById<TextView>(R.id.tv_item_daily_insight_text).text.toString()
        assertEquals(books[insight], page.findViewById<TextView>(R.id.tv_item_daily_insight_book).text.toString())
    }
}
