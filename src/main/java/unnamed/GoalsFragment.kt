package unnamed

import android.widget.CheckBox
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import com.miretra.books.R
import feature.home.profile.change_goals.ChangeGoalsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The state of the goals screen: the goals chosen, a value for each, and the step shown. */
data class ChangeGoalsState(val goals: List<Goal>, val goalValues: Map<Goal, Float>, val step: ChangeGoalsStep)

enum class ChangeGoalsStep { SELECT }

fun <T : Any> Maybe<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribe(onNext)

/** The user's goals: each goal, checked when chosen; a goal checked or unchecked changes them. */
class GoalsFragment : EngagementScreen(R.string.screen_goals) {

    override val viewModel: ChangeGoalsViewModel by viewModel()

    override fun bindViewModel() {
        viewModel.goalsState.observe(viewLifecycleOwner) { state ->
            items.removeAllViews()
            Goal.entries.forEach { goal ->
                items.addView(CheckBox(requireContext()).apply {
                    setText(goal.titleRes)
                    isChecked = goal in state.goals
                    setOnCheckedChangeListener { _, checked ->
                        viewModel.updateGoals(if (checked) state.goals + goal else state.goals - goal)
                    }
                })
            }
        }
    }
}
