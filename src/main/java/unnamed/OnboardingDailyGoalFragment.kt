/*
 * Shows the onboarding daily-goal step as four buttons for CASUAL, REGULAR, SERIOUS and INSANE,
 * each with a minutes label and a per-month label built from plural resources. Clicks pass the
 * chosen goal to JourneyDailyGoalViewModel. Observing selectedGoal then marks the matching button
 * as selected and clears the others. onValueSelected submits the current goal again and tracks a
 * DailyGoalSelectedEvent, and does nothing while no goal is selected.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.miretra.books.R
import feature.onboarding_journey.steps.daily_goal.JourneyDailyGoalViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingDailyGoalFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_daily_goal) {

    /**
     * Supplied lazily by Koin's viewModel delegate.
     */
    override val viewModel: JourneyDailyGoalViewModel by viewModel()

    private val btn5Min: View by lazyViewModelStore(R.id.btn_5_min, this)
    private val btn10Min: View by lazyViewModelStore(R.id.btn_10_min, this)
    private val btn15Min: View by lazyViewModelStore(R.id.btn_15_min, this)
    private val btn20Min: View by lazyViewModelStore(R.id.btn_20_min, this)
    private val tv5Min: TextView by lazyViewModelStore(R.id.tv_5_min, this)
    private val tv10Min: TextView by lazyViewModelStore(R.id.tv_10_min, this)
    private val tv15Min: TextView by lazyViewModelStore(R.id.tv_15_min, this)
    private val tv20Min: TextView by lazyViewModelStore(R.id.tv_20_min, this)
    private val tv5MinToMonth: TextView by lazyViewModelStore(R.id.tv_5_min_to_month, this)
    private val tv10MinToMonth: TextView by lazyViewModelStore(R.id.tv_10_min_to_month, this)
    private val tv15MinToMonth: TextView by lazyViewModelStore(R.id.tv_15_min_to_month, this)
    private val tv20MinToMonth: TextView by lazyViewModelStore(R.id.tv_20_min_to_month, this)
    private val tvTitle: TextView by lazyViewModelStore(R.id.tv_title, this)
    private val tvSubtitle: TextView by lazyViewModelStore(R.id.tv_subtitle, this)

    /**
     * Binds the click handlers, fills the static labels and titles, and then observes selectedGoal
     * with the view lifecycle owner, so updates stop once the fragment's view is destroyed.
     */
    override fun setUpContent() {
        // The buttons follow the goals' order, shortest goal first.
        btn5Min.onClick { viewModel.selectDailyGoal(DailyGoal.CASUAL) }
        btn10Min.onClick { viewModel.selectDailyGoal(DailyGoal.REGULAR) }
        btn15Min.onClick { viewModel.selectDailyGoal(DailyGoal.SERIOUS) }
        btn20Min.onClick { viewModel.selectDailyGoal(DailyGoal.INSANE) }

        // Each label uses the goal's dailyGoal both to pick the plural form and as the number
        // formatted into it.
        tv5Min.text = getMinutesText(DailyGoal.CASUAL)
        tv10Min.text = getMinutesText(DailyGoal.REGULAR)
        tv15Min.text = getMinutesText(DailyGoal.SERIOUS)
        tv20Min.text = getMinutesText(DailyGoal.INSANE)

        // Same pattern as the minutes labels, driven by each goal's monthlyAmount().
        tv5MinToMonth.text = getMonthlyGoalText(DailyGoal.CASUAL)
        tv10MinToMonth.text = getMonthlyGoalText(DailyGoal.REGULAR)
        tv15MinToMonth.text = getMonthlyGoalText(DailyGoal.SERIOUS)
        tv20MinToMonth.text = getMonthlyGoalText(DailyGoal.INSANE)

        tvTitle.setText(R.string.journey_daily_goal_time_title)
        tvSubtitle.setText(R.string.journey_daily_goal_time_subtitle)

        // A null goal matches none of the four, which leaves no button selected.
        viewModel.selectedGoal.observe(viewLifecycleOwner) { goal ->
            btn5Min.isSelected = goal == DailyGoal.CASUAL
            btn10Min.isSelected = goal == DailyGoal.REGULAR
            btn15Min.isSelected = goal == DailyGoal.SERIOUS
            btn20Min.isSelected = goal == DailyGoal.INSANE
        }
    }

    override fun getExpectedId() = 1

    fun createViewModel(): JourneyDailyGoalViewModel = viewModel

    override fun onValueSelected(index: Int) {
        // Returns early when no goal has been chosen, so no analytics event is sent.
        val item = viewModel.selectedGoal.value ?: return
        val minutes = item.dailyGoal
        viewModel.selectDailyGoal(item)
        // The event carries the view model's context, the goal's daily minutes and its monthly
        // amount.
        viewModel.analytics.track(DailyGoalSelectedEvent(viewModel.context, minutes, item.monthlyAmount()))
    }

    fun getMonthlyGoalText(goal: DailyGoal): String {
        // monthlyAmount() is called twice, once to select the plural form and once as the format
        // argument; under English plural rules an amount of 1 picks the singular form.
        return resources.getQuantityString(R.plurals.journey_daily_goal_a_month, goal.monthlyAmount(), goal.monthlyAmount())
    }

    fun getMinutesText(goal: DailyGoal): String {
        // The quantity and the format argument are both goal.dailyGoal.
        return resources.getQuantityString(R.plurals.journey_daily_goal_minutes, goal.dailyGoal, goal.dailyGoal)
    }

}
