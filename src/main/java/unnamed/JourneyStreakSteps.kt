package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.onboarding_journey.steps.commitment_to_streak.JourneyCommitmentToStreakViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import project.analytics.events.HeadwayContext

/*
 * The streak journey's steps (AppUtils.streakJourneySteps, also in the extended journey): the daily
 * goal picked on a wheel of goals, and the days of reading in a row the user commits to.
 */

/** A journey step of another version: the journey host's step under the name its screens use. */
typealias JourneyStepFragment = AbstractStatefulController

/** Whether the streak step starts on seven days, as remote configuration sets it. */
data class SevenDayStreakConfig(val enabled: Boolean = false)

/** The user committed to read this many days in a row. */
class StreakCommitmentAction(journeyData: JourneyData, val days: Int, kind: Int) : Action(HeadwayContext.JOURNEY_COMMITMENT_TO_STREAK) {
    init {
        journeyData.commitmentToStreakDays = days
    }

    override fun getEventName() = "journey_commitment_to_streak_selected"

    override fun properties(): Map<String, Any> = super.properties() + ("days" to days)
}

/** The streak step's mascot: kind 0 holding its cup, 1 happy once a streak is chosen. */
typealias StreakOptionStyleProvider = DrawableProvider

/** The streak step's buttons: kinds 0 to 3 the 7, 14, 30 and 50 days, 4 the step's own button. */
class StreakClickAction(private val screen: CommitmentToStreakFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 4) return screen.handleResult(screen.getExpectedId(), 0)
        screen.createViewModel().updateCommitmentDays(listOf(7, 14, 30, 50)[kind])
    }
}

/** A journey step's state on its views: kind 7 the streak days chosen, and the mascot glad of it. */
class JourneyStateHandler(private val screen: CommitmentToStreakFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val view = screen.requireView()
        val days = listOf(7 to R.id.btn_7_day, 14 to R.id.btn_14_day, 30 to R.id.btn_30_day, 50 to R.id.btn_50_day)
        for ((count, id) in days) view.findViewById<View>(id).isSelected = count == value
        val chosen = days.any { it.first == value }
        view.findViewById<android.widget.ImageView>(R.id.iv_mascot)
            .setImageDrawable(StreakOptionStyleProvider(screen, (if (chosen) 1 else 0).toByte()).invoke() as Drawable)
    }
}

/** Calls [action] on a click. */
fun View.setSafeClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }

/** The daily goals of the wheel, in order: minutes a day and the books they make a month. */
val DailyGoal.minutes: Int get() = dailyGoal
val DailyGoal.booksAmount: Int get() = monthlyGoal

/** The wheel's daily goals and the one chosen; a new user starts on 15 minutes. */
class DailyGoalViewModel(val analytics: Analytics, val journeyData: JourneyData) : BaseViewModel(HeadwayContext.JOURNEY_DAILY_GOAL) {
    val selected = MutableStateFlow<DailyGoal?>(DailyGoal.entries.firstOrNull { it.dailyGoal == journeyData.dailyGoal })
    val goalStore get() = journeyData
    val eventContext get() = headwayContext

    override fun onResume() {
        analytics.track(JourneyStepViewEvent(state, 1))
    }
}

/** The wheel of daily goals: each row a goal, the chosen one marked. */
class GoalAdapter : RecyclerView.Adapter<GoalAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = DailyGoal.entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_daily_goal_wheel, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goal = DailyGoal.entries[position]
        holder.text.text = holder.text.resources.getQuantityString(R.plurals.journey_daily_goal_minutes, goal.minutes, goal.minutes)
        holder.text.isSelected = position == selectedPosition
    }
}

/** Picks the goal the wheel comes to rest on. */
class DailyGoalScrollListener(private val snapHelper: LinearSnapHelper, private val screen: DailyGoalFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapped = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapped)
        screen.viewModel.selected.value = DailyGoal.entries.getOrNull(position) ?: return
    }
}

/** The view with this id in the fragment's view, looked up on first use of each view. */
fun <T : View> Fragment.bindView(id: Int): Lazy<T> = SharedHelpers.lazyViewModelStore(id, this)
