/*
 * Checks that TimerView splits a millisecond count into hours, minutes and seconds and writes each
 * as two digits into three text views.
 */
package project.widget

import android.app.Activity
import android.widget.TextView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmallWidgetsTest {

    /**
     * Views built later from this activity resolve their attributes against a MaterialComponents
     * light theme.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(R.style.Theme_MaterialComponents_Light)
    }

    @Test
    fun timerShowsHoursMinutesAndSecondsOfTheDay() {
        val timer = TimerView(activity)
        activity.setContentView(timer)
        // Reads the three fields fresh on each call and joins them with colons.
        fun shown() = listOf(R.id.hours, R.id.minutes, R.id.seconds)
            .joinToString(":") { timer.findViewById<TextView>(it).text }

        // 3 723 000 ms is 3723 s, which is 1 hour, 2 minutes and 3 seconds.
        timer.updateTime(3_723_000)
        assertEquals("01:02:03", shown())
        // Only the time of day shows: 25 hours read 01:00:00.
        timer.updateTime(90_000_000)
        assertEquals("01:00:00", shown())
    }
}
