package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.miretra.books.R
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

/** The view with this id in the fragment's view, looked up on first use. */
fun <T : View> Int.view(fragment: Fragment): Lazy<T> = SharedHelpers.lazyViewModelStore(this, fragment)

/** The user chose when in the day they read (the periods' names). */
class TimePeriodsSelectedEvent(context: AnalyticsContext, val periods: List<String>) : Action(context) {
    override fun getEventName() = "journey_time_periods_selected"

    override fun properties(): Map<String, Any> = super.properties() + mapOf("time_periods" to periods)
}

/** The view with this id in the fragment's view, looked up on first use. */
fun bindView(id: Int, fragment: Fragment): Lazy<View> = SharedHelpers.bindView(id, fragment)

/**
 * The notifications step's reminders: kinds 0 to 2 a switch (morning learning, stay on track, dive
 * deeper) turned on or off, kind 3 the preferences shown on the switches.
 */
class NotificationSwitchCallback(private val screen: NotificationOnboardingFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val preferences = screen.screenViewModel().preferences
        val current = preferences.value ?: project.entity.user.NotificationPreferences()
        when (kind) {
            0 -> preferences.value = current.copy(morningLearning = value as Boolean)
            1 -> preferences.value = current.copy(stayOnTrack = value as Boolean)
            2 -> preferences.value = current.copy(diveDeeper = value as Boolean)
            else -> {
                val shown = value as project.entity.user.NotificationPreferences
                (screen.morningLearningSwitch.value as project.widget.SettingsNotificationSwitchView).setChecked(shown.morningLearning)
                (screen.stayOnTrackSwitch.value as project.widget.SettingsNotificationSwitchView).setChecked(shown.stayOnTrack)
                (screen.diveDeeperSwitch.value as project.widget.SettingsNotificationSwitchView).setChecked(shown.diveDeeper)
            }
        }
    }
}

/** The answer to the notification permission request: allowed or not, the journey goes on. */
class PermissionResultCallback(private val screen: NotificationOnboardingFragment, private val kind: Int) :
    androidx.activity.result.ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        screen.journeyHost()?.createViewModel()?.onEvent(JourneyNextAction)
    }
}

/** Nothing to do when a task ends: its result is dropped. */
val NoOpSubscriber: () -> Unit = {}

/**
 * What a statement step shows: the statement, on its background colour with its quote mark's
 * colour (theme attributes). The step's data in its arguments is the statement's index.
 */
class StatementArgs(val statement: CharSequence, val backgroundColor: Int, val quoteColor: Int) {
    companion object {
        /** The journey's statements, in their order. */
        private val statements = listOf(
            Triple(R.string.journey_statement_text_1, R.attr.colorPrimary, R.attr.colorOnPrimary),
            Triple(R.string.journey_statement_text_2, R.attr.colorSecondary, R.attr.colorOnSecondary),
            Triple(R.string.journey_statement_text_3, R.attr.colorPrimaryVariant, R.attr.colorOnPrimary),
        )

        fun of(step: Fragment): StatementArgs {
            val arguments = step.arguments?.takeIf { it.containsKey("KEY_JOURNEY_STEP_DATA") }
                ?: throw IllegalArgumentException("Required value was null.")
            val (text, background, quote) = statements[arguments.getInt("KEY_JOURNEY_STEP_DATA")]
            return StatementArgs(step.getString(text), background, quote)
        }
    }
}

/** The user agreed ("yes") or not ("no") with a statement of the journey. */
class StatementAnsweredEvent(context: AnalyticsContext, val statement: String, val answer: String) : Action(context) {
    override fun getEventName() = "journey_statement_answered"

    override fun properties(): Map<String, Any> = super.properties() + mapOf("statement" to statement, "answer" to answer)
}
