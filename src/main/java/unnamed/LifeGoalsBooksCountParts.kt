package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import project.analytics.events.HeadwayContext
import project.entity.old.system.JourneyData
import project.presentation.BaseViewModel

/** What the goals list asks of its step: load again, or pick (or drop) a goal. */
sealed class UiAction {
    object Retry : UiAction()

    class SelectGoal(val goal: Goal) : UiAction()
}

/** Remote configuration: how many books each chosen life goal brings. */
data class LifeGoalsBooksCountConfig(val booksPerGoal: Int = 10)

/** The books the chosen goals bring, as the step tells the user. */
fun calculateBooksCount(config: LifeGoalsBooksCountConfig, goals: List<Goal>): Int = config.booksPerGoal * goals.size

/** The goals chosen on the step: [state] holds them, collecting gives each change. */
class GoalSelection(initial: List<Goal>) : Flow<List<Goal>> {
    val state = MutableStateFlow(initial)

    override suspend fun collect(collector: FlowCollector<List<Goal>>) = state.collect(collector)
}

/** The goals the step offers. */
class GoalList(private val goals: List<Goal>) {
    fun build(): List<Goal> = goals
}

/**
 * The life goals step that also tells how many books the chosen goals bring: the goals offered,
 * those chosen (starting with the journey's), the books count while some are chosen, and the
 * step's own Continue ([pendingState]).
 */
class LifeGoalsViewModel(
    val analytics: Analytics,
    val eventTracker: EventTracker,
    val journeyData: JourneyData,
    remoteConfig: RemoteConfig,
) : BaseViewModel(HeadwayContext.JOURNEY_LIFE_GOAL) {
    val screenContext = headwayContext
    val booksCountConfig = remoteConfig.get(LifeGoalsBooksCountConfig::class)
    val eventFlow: StateFlow<GoalList> = MutableStateFlow(GoalList(Goal.values().toList()))
    val actionFlow = GoalSelection(journeyData.goals)
    val activeJob: Flow<Int?> = actionFlow.map { goals -> calculateBooksCount(booksCountConfig, goals).takeIf { goals.isNotEmpty() } }
    val pendingState = EventChannel<Int>(1)

    fun tryAgain() {
        (eventFlow as MutableStateFlow).value = GoalList(Goal.values().toList())
    }

    fun onGoalAction(action: UiAction.SelectGoal) {
        val chosen = actionFlow.state.value
        actionFlow.state.value = if (action.goal in chosen) chosen - action.goal else chosen + action.goal
    }

    fun onOnboardingNavigate() = pendingState.send(0)
}
