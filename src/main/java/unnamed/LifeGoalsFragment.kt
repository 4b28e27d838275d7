package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

class LifeGoalsFragment : BaseScreenFragment(R.layout.screen_onboarding_journey_life_goals) {
    private val lifeGoalsViewModel: JourneyLifeGoalViewModel by viewModel()

    private val choiceRecyclerView by viewChild<RecyclerView>(R.id.rv_choice, this)

    override val viewModel: BaseViewModel
        get() = lifeGoalsViewModel

    override fun setupViews() {
        // Each LifeGoalsAction mode selects a different handler for the adapter and each observer.
        choiceRecyclerView.adapter = GoalsAdapter(LifeGoalsAction(this, 0))

        lifeGoalsViewModel.run {
            // Observers use viewLifecycleOwner, so they detach when the view is destroyed.
            goalRepository.observe(viewLifecycleOwner, FunctionObserver(LifeGoalsAction(this@LifeGoalsFragment, 1), 1))
            goalsState.observe(viewLifecycleOwner, FunctionObserver(LifeGoalsAction(this@LifeGoalsFragment, 2), 1))
        }
    }

    override fun getExpectedId(): Int {
        return 1
    }

    override fun onValueSelected(i: Int) {
        lifeGoalsViewModel.run {
            // A null goals state is stored as an empty list, so journey.goals is never null.
            journey.goals = goalsState.value ?: emptyList()
            // Only goal names are logged.
            analytics.log(GoalsSelectedEvent(screenContext, journey.goals.map(LifeGoal::name), null))
            repository.sendEvent("journey_goals_selected_android")
        }
    }
}
