/*
 * A horizontal row of seven day views, Monday to Sunday, that shows weekly goal progress. init
 * inflates the layout, whose views are then found lazily by id, and marks today. Setting
 * weekGoalsStates pushes each entry's progress to the matching day, and setting locale passes the
 * locale to every day view.
 */
package feature.streak.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.miretra.books.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale
import unnamed.GoalStates
import unnamed.progressValue

class WeekGoalsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val dgvMonday by lazy { findViewById<DayGoalView>(R.id.dgv_monday) }
    private val dgvTuesday by lazy { findViewById<DayGoalView>(R.id.dgv_tuesday) }
    private val dgvWednesday by lazy { findViewById<DayGoalView>(R.id.dgv_wednesday) }
    private val dgvThursday by lazy { findViewById<DayGoalView>(R.id.dgv_thursday) }
    private val dgvFriday by lazy { findViewById<DayGoalView>(R.id.dgv_friday) }
    private val dgvSaturday by lazy { findViewById<DayGoalView>(R.id.dgv_saturday) }
    private val dgvSunday by lazy { findViewById<DayGoalView>(R.id.dgv_sunday) }

    /**
     * Monday-first order, used wherever all seven views are touched.
     */
    private val dayViews by lazy {
        sequenceOf(dgvMonday, dgvTuesday, dgvWednesday, dgvThursday,
            dgvFriday, dgvSaturday, dgvSunday)
    }

    init {
        inflate(context, R.layout.layout_week_goals_view, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        orientation = HORIZONTAL

        // Runs after inflate, so the lazy lookups find the day views.
        highlightToday()
    }

    var weekGoalsStates: GoalStates = GoalStates()
      set(value) {
          field = value
          // Only days present in the states are updated; other days keep their earlier progress.
          value.entries.forEach { entry ->
              val day = entry.key.dayOfWeek
              val view = getDayView(day)
              val state = entry.value
              view?.setProgress(state.progressValue())
          }
      }

    var locale: Locale = Locale.getDefault()
      set(value) {
          field = value
          dayViews.forEach { view ->
              view.setLocale(value)
          }
      }

    /**
     * The when covers every day; the result is null only when the layout lacks that view.
     */
    fun getDayView(week: DayOfWeek): DayGoalView? = when (week) {
        DayOfWeek.MONDAY -> dgvMonday
        DayOfWeek.TUESDAY -> dgvTuesday
        DayOfWeek.WEDNESDAY -> dgvWednesday
        DayOfWeek.THURSDAY -> dgvThursday
        DayOfWeek.FRIDAY -> dgvFriday
        DayOfWeek.SATURDAY -> dgvSaturday
        DayOfWeek.SUNDAY -> dgvSunday
    }

    /**
     * Highlight [DayGoalView] if today is match weekday
     */
    fun highlightToday() {
        val todayWeekDay = LocalDate.now().dayOfWeek
        val dayView = getDayView(todayWeekDay)
        if (dayView != null) {
            dayViews.forEach {
                // For example, on a Wednesday only dgvWednesday is set active and the other six
                // are cleared. The day comes from LocalDate.now() in the default zone.
                it.setActiveDay(it == dayView)
            }
        }
    }

}
