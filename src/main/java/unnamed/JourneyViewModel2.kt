/*
 * Drives a four-step journey screen: intro, goals, plan and finish. Construction reads the journey
 * record and progress from the screen arguments, selects the journey, seeds the state flows and
 * moves straight to the goals step. next() advances screenState one step at a time. The plan step
 * may first emit a new action for the prompt, and the finish step navigates to the recorded
 * journey.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import project.journey.JourneyData

class JourneyViewModel2(
    dependencies: ScreenDependencies,
    val journey: JourneyData,
    val localeProvider: LocaleProvider
) : StepViewModel(dependencies) {
    /**
     * While both flags are false, as they start, the plan step advances straight to finish.
     */
    var promptShown = false
    var shouldShowPrompt = false

    val journeyState = MutableStateFlow<JourneyState?>(null)
    val journeyStateFlow = DerivedFlow(journeyState, 8)

    val recordState = MutableStateFlow<JourneyProgress?>(null)
    val recordStateFlow = DerivedFlow(recordState, 8)

    val actionState = MutableStateFlow<Any?>(null)
    val actionStateFlow = DerivedFlow(actionState, 8)

    val screenState = MutableStateFlow<JourneyStep>(JourneyIntroStep)
    val screenStateFlow: StateFlow<JourneyStep> = screenState

    init {
        val journeyRecord = journeyRecord(screenArguments())

        // Called even without a record, with a null id.
        selectJourney(journeyRecord?.journey?.id)

        // Without a record, journeyState stays null, so the finish step later does nothing.
        if (journeyRecord != null) {
            journeyState.update {
                JourneyState(
                    journeyRecord,
                    journey.goals,
                    localeProvider.locale()
                )
            }
        }
        recordState.update { journeyProgress(screenArguments()) }
        // Replaces the initial JourneyIntroStep, so a new instance starts on goals.
        screenState.update { JourneyGoalsStep }
    }

    override fun onJourneySelected(s: String?) {
        super.onJourneySelected(s)
        trackEvent(
            JourneyGoalEvent(
                screenContext(),
                s,
                true,
                journey.goalsNames
            ), analytics()
        )
    }

    fun next() {
        when (screenState.value) {
            JourneyIntroStep -> {
                screenState.update { JourneyGoalsStep }
            }

            is JourneyGoalsStep -> {
                screenState.update { JourneyPlanStep }
            }

            is JourneyPlanStep -> {
                // The prompt is shown once before moving on
                if (shouldShowPrompt && !promptShown) {
                    // A fresh Any() never equals the previous value, so the StateFlow emits on
                    // every call.
                    actionState.update { Any() }
                } else
                    screenState.update { JourneyFinishStep }
            }

            is JourneyFinishStep -> {
                // The step is not changed here. Repeated calls navigate again.
                journeyState.value?.let { s -> navigate(s.record.journey) }
            }
        }
    }
}
