/*
 * Checks DayGoalView's two circles, its day letter and today's marker. Progress 100 from the
 * attributes swaps the partial circle for the full one; updateDay with today's weekday shows the
 * partial circle, the marker and green text, and a day later in the week is greyed out. Weekdays
 * are Calendar's DAY_OF_WEEK values, so outcomes depend on the day the test runs, and the second
 * test branches on that.
 */
package project.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.miretra.books.R
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayGoalViewTest {

    /**
     * Each test builds its views against this themed activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(R.style.Theme_Headway)
    }

    @Test
    fun aReachedGoalShowsTheFullCircleAndTodayItsMarker() {
        // Progress 100 comes from the attribute alone, with no updateDay call.
        val day = DayGoalView(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.progress, "100")
                .addAttribute(R.attr.dayText, "M")
                .build()
        )
        activity.setContentView(day)
        fun view(id: Int) = day.findViewById<View>(id)

        assertEquals(View.VISIBLE, view(R.id.full_progress_view).visibility)
        assertEquals(View.GONE, view(R.id.progress_view).visibility)
        assertEquals("M", (view(R.id.text_view) as TextView).text.toString())
        // The marker stays hidden before updateDay names today.
        assertEquals(View.GONE, view(R.id.day_indicator_view).visibility)

        // Today, half way: the circle shows 50, the marker shows, the day reads in green.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        day.updateDay(today, 50f)
        // updateDay's float progress appears as the indicator's int progress, 50f giving 50.
        assertEquals(50, (view(R.id.progress_view) as CircularProgressIndicator).progress)
        // The partial circle is shown again for progress under 100.
        assertEquals(View.VISIBLE, view(R.id.progress_view).visibility)
        assertEquals(View.VISIBLE, view(R.id.day_indicator_view).visibility)
        assertEquals(activity.getColor(R.color.colorAccentGreen), (view(R.id.text_view) as TextView).currentTextColor)
    }

    @Test
    fun aComingDayIsGreyedOut() {
        val day = DayGoalView(activity, null)
        activity.setContentView(day)
        // The week ends on Sunday, so Sunday is a coming day on every other day.
        val sundayIsToday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
        // Sunday with no progress; when Sunday is today it counts as today instead, in green with
        // the marker.
        day.updateDay(Calendar.SUNDAY, 0f)
        val text = day.findViewById<TextView>(R.id.text_view)
        assertEquals(
            activity.getColor(if (sundayIsToday) R.color.colorAccentGreen else R.color.colorOnSurfaceDisabled),
            text.currentTextColor
        )
        // The marker shows only when the given day is today.
        assertEquals(if (sundayIsToday) View.VISIBLE else View.GONE, day.findViewById<View>(R.id.day_indicator_view).visibility)
    }
}
