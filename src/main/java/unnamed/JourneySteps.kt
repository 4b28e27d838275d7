package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import feature.onboarding_journey.steps.life_goals.JourneyLifeGoalsViewModel

/*
 * What the journey's steps share: their view look-ups, observers and analytics events, and each
 * step's callbacks (one class a step, told apart by kind as the steps name them).
 */

/** The view with this id in the fragment's view, looked up on first use. */
fun <T : View> viewChild(id: Int, fragment: Fragment): Lazy<T> = SharedHelpers.lazyViewModelStore(id, fragment)

typealias FunctionObserver = ObserverAdapter

/** An analytics event known by its name alone. */
class NamedEvent(private val name: String) : EventSpec {
    override fun getEventName() = name
}

fun EventTracker.sendEvent(name: String) = track(NamedEvent(name))

/** The user chose life goals on the journey (the goals' names; the books they lead to, where counted). */
class GoalsSelectedEvent(context: AnalyticsContext, val goals: List<String>, val booksCount: Int?) : Action(context) {
    override fun getEventName() = "journey_goals_selected"

    override fun properties(): Map<String, Any> = super.properties() + listOfNotNull(
        "goals" to goals,
        booksCount?.let { "books_count" to it },
    )
}

/** The life goals step: kind 0 a tap on a goal, 1 the goals it offers, 2 the chosen ones. */
class LifeGoalsAction(private val screen: LifeGoalsFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val adapter = screen.choiceRecyclerView.adapter as GoalsAdapter
        val viewModel = screen.viewModel as JourneyLifeGoalsViewModel
        when (kind) {
            0 -> {
                val chosen = viewModel.selectedGoals.value.orEmpty()
                val goal = value as LifeGoal
                viewModel.selectedGoals.value = if (goal in chosen) chosen - goal else chosen + goal
            }
            1 -> {
                adapter.goals = value as List<*>
                adapter.notifyDataSetChanged()
            }
            else -> {
                adapter.selected = value as List<*>
                adapter.notifyDataSetChanged()
            }
        }
    }
}

/** The user chose a daily reading goal: its minutes a day and summaries a month. */
class DailyGoalSelectedEvent(context: AnalyticsContext, val minutes: Int, val monthlyGoal: Int) : Action(context) {
    override fun getEventName() = "journey_daily_goal_selected"

    override fun properties(): Map<String, Any> = super.properties() + mapOf("daily_goal" to minutes, "monthly_goal" to monthlyGoal)
}
