/*
 * View model that publishes journey goals and steps as two observable flows, each wrapped for
 * consumers. The constructor seeds both from the saved state handle, after applying the selected
 * goal's name. Later name changes launch a repository update for the goal names in the view
 * model's scope.
 */
package unnamed;

import project.journey.JourneyData;

public final class JourneyGoalsViewModel extends BaseJourneyViewModel {
    public final MutableValueFlow goalsState;
    public final FlowWrapper goalsStateHolder;
    public final MutableValueFlow stepsState;
    public final FlowWrapper stepsStateHolder;
    public final JourneyData journeyData;

    public JourneyGoalsViewModel(StateHandle savedStateHandle, JourneyData journeyData) {
        super(savedStateHandle);
        this.journeyData = journeyData;
        // Stays null when the saved state has no goals or no selected goal, and applyName then
        // receives null.
        String goalName = null;
        this.goalsState = ValueFlows.create(null);
        this.goalsStateHolder = new FlowWrapper(this.goalsState, (byte) 8);
        this.stepsState = ValueFlows.create(null);
        this.stepsStateHolder = new FlowWrapper(this.stepsState, (byte) 8);
        GoalsData goalsData = JourneyArgs.getGoals(getStateHandle());
        if (goalsData != null) {
            Goal goal = goalsData.getGoal();
            if (goal != null) {
                goalName = goal.getName();
            }
        }
        applyName(goalName);
        // Publish the goals from the saved state, if any.
        if (goalsData != null) {
            MutableValueFlow goalsFlow = this.goalsState;
            Object value;
            // Compare-and-set loop that replaces whatever value is present, retrying if another
            // writer changed it in between.
            do {
                value = goalsFlow.getValue();
            } while (!goalsFlow.compareAndSet(value, goalsData));
        }
        MutableValueFlow stepsFlow = this.stepsState;
        Object stepsValue;
        // Unlike goals, steps are written whatever getSteps returns. The saved state is read again
        // on each failed compare-and-set attempt.
        do {
            stepsValue = stepsFlow.getValue();
        } while (!stepsFlow.compareAndSet(stepsValue, JourneyArgs.getSteps(getStateHandle())));
    }

    @Override
    public final void onNameChanged(String newName) {
        super.onNameChanged(newName);
        // Besides the base handling, starts a GoalNamesUpdate with the new name and the journey's
        // current goal names, running in this view model's scope.
        CoroutineLaunchers.launch(new GoalNamesUpdate(getRepository(), newName, false, this.journeyData.getGoalsNames(), 20), getScope());
    }
}
