package unnamed

import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class DailyGoalFragment :
    AbstractStatefulController(R.layout.screen_onboarding_journey_daily_goal_esp) {

    override fun getExpectedId() = 1

    override val viewModel: DailyGoalViewModel by viewModel()

    private val recyclerView: RecyclerView by bindView(R.id.rv_daily_goal_esp)

    private val booksAmountText: TextView by bindView(R.id.tv_books_amount_esp)

    private val adapter: GoalAdapter by lazy { GoalAdapter() }

    override fun setUpContent() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val snapHelper = LinearSnapHelper()
        recyclerView.apply {
            adapter = this@DailyGoalFragment.adapter
            this.layoutManager = layoutManager
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(DailyGoalScrollListener(snapHelper, this@DailyGoalFragment))
            // Runs on every layout pass and scrolls once to each newly selected goal, or MINUTES_15
            // when none is set; the position is the enum ordinal, so adapter rows must follow
            // DailyGoal order.
            var scrolledTo = RecyclerView.NO_POSITION
            viewTreeObserver.addOnGlobalLayoutListener {
                val selected = viewModel.selected.value ?: DailyGoal.MINUTES_15
                // Only once per goal while the wheel rests elsewhere: scrolling asks for another layout pass.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != selected.ordinal && scrolledTo != selected.ordinal) {
                    scrolledTo = selected.ordinal
                    scrollToPosition(selected.ordinal)
                }
            }
        }
        val selected = viewModel.selected
        val owner = viewLifecycleOwner
        // Collection is bound to the view lifecycle; a null goal leaves the highlighted row
        // unchanged.
        owner.lifecycle.coroutineScope.launch {
            selected.collect { goal ->
                if (goal != null) adapter.selectedPosition = goal.ordinal
            }
        }
    }

    override fun onValueSelected(step: Int) {
        val model = viewModel
        val selected = model.selected
        val current = selected.value
        // Only a goal the user picked is saved; the event below is still sent, using the default.
        if (current != null) {
            model.goalStore.dailyGoal = current.minutes
        }
        // Falls back to the default goal when nothing was chosen
        val goal = selected.value ?: DailyGoal.MINUTES_15
        model.analytics.track(
            DailyGoalSelectedEvent(model.eventContext, goal.minutes, goal.booksAmount)
        )
    }

}
