/*
 * Drives a journey screen through InitialStep, FirstStep, SecondStep and LastStep, exposing goal,
 * date, retry and the current step as StateFlows backed by mutable flows. On construction it looks
 * up a postponed offer, passes its base phase to handlePhase, builds goal data only if an offer
 * exists, sets the date info and moves to FirstStep. advanceState steps forward and
 * handleStateChange steps back or closes.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import project.journey.JourneyData

class JourneyViewModel3(
    args: ViewModelArgs,
    val journey: JourneyData,
    val goalsRepository: GoalsSource,
    serviceLocator: ServiceLocator,
) : BaseViewModel(args) {
    var isRetrying = false
    var canRetry = false
    val goalState = MutableStateFlow<GoalScreenData?>(null)
    val goal: StateFlow<GoalScreenData?> = goalState.asStateFlow()
    val dateState = MutableStateFlow<DateInfo?>(null)
    val date: StateFlow<DateInfo?> = dateState.asStateFlow()
    /**
     * A new Any() is emitted each time, so StateFlow, which drops equal values, publishes every
     * retry request.
     */
    val retryState = MutableStateFlow<Any?>(null)
    val retry: StateFlow<Any?> = retryState.asStateFlow()
    val screenState = MutableStateFlow<JourneyStep>(InitialStep)
    val screen: StateFlow<JourneyStep> = screenState

    init {
        val findUserPostponedOfferUseCase =
            serviceLocator.get(FindUserPostponedOffer::class) as FindUserPostponedOfferUseCase
        val entity = findOffer(params(), OfferFilter(findUserPostponedOfferUseCase.offers))
        handlePhase(entity?.getBasePhase())
        if (entity != null) {
            goalState.update {
                GoalScreenData(entity, journey.goals, goalsRepository.current())
            }
        }
        dateState.update { createDateInfo(params()) }
        // After construction the screen therefore starts at FirstStep, not InitialStep.
        screenState.update { FirstStep }
    }

    override fun onAction(content: String?) {
        super.onAction(content)
        // Every action is logged with the screen name, its content and the journey goal names
        // after the base handling.
        logEvent(
            JourneyActionEvent(screenName(), content, false, journey.goalsNames),
            analytics(),
        )
    }

    fun advanceState() {
        when (screenState.value) {
            InitialStep -> screenState.update { FirstStep }
            is FirstStep -> screenState.update { SecondStep }
            is SecondStep -> {
                // When a retry is possible and none is running, SecondStep stays put and signals a
                // retry instead of moving on.
                if (canRetry && !isRetrying) {
                    retryState.update { Any() }
                } else {
                    screenState.update { LastStep }
                }
            }

            is LastStep -> {
                // Goal data is set only in init, so when no offer was found the last step does
                // nothing.
                val content = goalState.value
                if (content != null) {
                    navigate(content.nextScreen())
                }
            }
        }
    }

    fun handleStateChange() {
        // Steps back from the last two steps; anything else closes the screen.
        when (backStepIndex(screenState.value)) {
            0 -> screenState.update { SecondStep }
            1 -> screenState.update { FirstStep }
            else -> close()
        }
    }
}
