package unnamed

import com.miretra.books.R
import feature.streak.widget.DayGoalView
import java.time.LocalDate
import project.entity.user.GoalState

/** The goal states of the days of a week, as the streak's week row shows them. */
data class GoalStates(val days: Map<LocalDate, GoalState> = emptyMap()) {
    val entries: Set<Map.Entry<LocalDate, GoalState>>
        get() = days.entries
}

/** How far the day's goal is reached, in percent. */
fun GoalState.progressValue(): Float = progressPercentage()

/** Looks up a child of a streak day's view; kind 0 its ring, 1 its full marker, 2 its weekday, 3 its indicator. */
class DayGoalInitializer(private val view: DayGoalView, private val kind: Byte) : () -> Any {
    override fun invoke(): Any = view.findViewById(
        when (kind.toInt()) {
            0 -> R.id.progress_view
            1 -> R.id.full_progress_view
            2 -> R.id.text_view
            else -> R.id.day_indicator_view
        }
    )
}
