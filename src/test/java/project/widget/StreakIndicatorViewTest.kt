package project.widget

import android.app.Activity
import android.widget.TextView
import com.miretra.books.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import project.entity.system.Streak
import project.entity.user.GoalState

@RunWith(RobolectricTestRunner::class)
class StreakIndicatorViewTest {

    private val day = TimeUnit.DAYS.toMillis(1)

    @Test
    fun messageCountAndHintFollowTheStreakAndTodaysGoal() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Headway)
        val indicator = StreakIndicatorView(activity, null)
        activity.setContentView(indicator)
        fun text(id: Int) = indicator.findViewById<TextView>(id).text.toString()

        // No streak yet: the start message, and the seconds left (none) to reach day 1.
        assertEquals(activity.getString(R.string.discover_streak_msg_start), text(R.id.tv_message))
        assertEquals("0", text(R.id.tv_count))
        assertEquals(activity.getString(R.string.discover_streak_hint_sec_to_mark, 0L, 1), text(R.id.tv_hint))

        // A three-day streak with 30 s of a 10 min goal left: seconds to reach day 4.
        indicator.streak = Streak(start = 2 * day, end = 0)
        indicator.goalState = GoalState(goalMillis = 600_000, progressMillis = 570_000)
        assertEquals(activity.getString(R.string.discover_streak_msg_in_progress), text(R.id.tv_message))
        assertEquals("3", text(R.id.tv_count))
        assertEquals(activity.getString(R.string.discover_streak_hint_sec_to_mark, 30L, 4), text(R.id.tv_hint))

        // Minutes once a whole minute is left.
        indicator.goalState = GoalState(goalMillis = 600_000, progressMillis = 450_000)
        assertEquals(activity.getString(R.string.discover_streak_hint_min_to_mark, 2L, 4), text(R.id.tv_hint))

        // The goal reached: the finished message and hint.
        indicator.goalState = GoalState(goalMillis = 600_000, progressMillis = 600_000)
        assertEquals(activity.getString(R.string.discover_streak_msg_finished), text(R.id.tv_message))
        assertEquals(activity.getString(R.string.discover_streak_hint_finished), text(R.id.tv_hint))
    }
}
