/*
 * Shows the life-goal choices in a RecyclerView and, on selection, saves the chosen goals to the
 * journey data and reports them. setUpContent attaches a GoalsAdapter and two LiveData observers
 * tied to the view lifecycle. onValueSelected reads selectedGoals at the moment it is called.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import feature.onboarding_journey.steps.life_goals.JourneyLifeGoalsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LifeGoalsFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_life_goals) {
    private val lifeGoalsViewModel: JourneyLifeGoalsViewModel by viewModel()

    val choiceRecyclerView by viewChild<RecyclerView>(R.id.rv_choice, this)

    /**
     * The inherited viewModel returns the same Koin-provided instance, so base-class code and this
     * fragment share one state.
     */
    override val viewModel: JourneyLifeGoalsViewModel
        get() = lifeGoalsViewModel

    override fun setUpContent() {
        choiceRecyclerView.adapter = GoalsAdapter(LifeGoalsAction(this, 0))

        lifeGoalsViewModel.run {
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
            // they do not outlive it.
            lifeGoals.observe(viewLifecycleOwner, FunctionObserver(LifeGoalsAction(this@LifeGoalsFragment, 1), 1))
            selectedGoals.observe(viewLifecycleOwner, FunctionObserver(LifeGoalsAction(this@LifeGoalsFragment, 2), 1))
        }
    }

    override fun getExpectedId(): Int {
        return 1
    }

    override fun onValueSelected(i: Int) {
        lifeGoalsViewModel.run {
            // A null goals state is stored as an empty list, so the journey's goals are never null.
            journeyData.lifeGoal = selectedGoals.value ?: emptyList()
            // The logged names come from the stored list, so a missing selection logs an empty
            // list.
            analytics.log(GoalsSelectedEvent(context, journeyData.lifeGoal.map(LifeGoal::name), null))
            eventTracker.sendEvent("journey_goals_selected_android")
        }
    }
}
