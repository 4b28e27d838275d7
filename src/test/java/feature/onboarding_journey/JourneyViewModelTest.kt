/*
 * Tests JourneyViewModel's step order, back navigation, progress and control state without any
 * views. Each view model is built directly from Koin's dependencies, a remote config that
 * overrides two flags, and Schedulers.trampoline, so Rx work runs on the calling thread and every
 * result can be read right after the event. Steps advance by sending ResultHandledEvent through
 * next, and the tests read journeySteps, currentStep, nextStep and previousStep to see where each
 * screen sits and which comes next.
 */
package feature.onboarding_journey

import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.OnboardingDailyGoalFragment
import unnamed.JourneyAreasPrioritizationFragment
import unnamed.SubjectSelectionScreen
import unnamed.LearningTypesSettings
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.BooleanEvent
import unnamed.DefaultRemoteConfig
import unnamed.ExitBackEvent
import unnamed.GenderOnboardingFragment
import unnamed.JourneyStep
import unnamed.JourneyStepSpec
import unnamed.OnboardingJourneyStatementFragment
import unnamed.RemoteConfig
import unnamed.ResultHandledEvent
import unnamed.ThreeStepsConfig
import unnamed.UpdateControl
import kotlin.reflect.KClass

/** The journey's order: which step follows which, back and progress. */
@RunWith(RobolectricTestRunner::class)
class JourneyViewModelTest {

    /** The app's remote configuration, with the third statement turned on or off. */
    private fun config(threeSteps: Boolean, learningTypes: Boolean = false): DefaultRemoteConfig {
        // Every config type other than the two overridden ones is answered by the app's own
        // RemoteConfig.
        val app = GlobalContext.get().get<RemoteConfig>()
        return object : DefaultRemoteConfig {
            // The casts hold because each branch returns an instance of exactly the class asked
            // for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> get(type: KClass<T>): T =
                if (type == ThreeStepsConfig::class) ThreeStepsConfig(threeSteps) as T
                else if (type == LearningTypesSettings::class) LearningTypesSettings(learningTypes) as T else app.get(type)
        }
    }

    private fun journey(threeSteps: Boolean = false, learningTypes: Boolean = false): JourneyViewModel {
        val koin = GlobalContext.get()
        // Each koin.get() is resolved by the type of the constructor parameter it fills.
        return JourneyViewModel(
            koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), config(threeSteps, learningTypes), Schedulers.trampoline()
        )
    }

    /**
     * Expects every entry of journeySteps to be a JourneyStep whose screen is a JourneyStepSpec;
     * anything else throws ClassCastException.
     */
    private fun JourneyViewModel.screenAt(index: Int) = ((journeySteps[index] as JourneyStep).screen as JourneyStepSpec)

    private fun JourneyViewModel.next() = onEvent(ResultHandledEvent)

    @Test
    fun theJourneyStartsOnItsFirstStepAndBackThereLeavesNothingToGoBackTo() {
        val journey = journey()

        assertEquals(0, journey.currentStep.value)
        assertEquals(GenderOnboardingFragment::class, journey.screenAt(0).fragmentClass)
        // At the first step there is no previous one.
        assertNull(journey.previousStep())
        // Back on the first step leaves the journey where it is.
        journey.onAction(ExitBackEvent)
        assertEquals(0, journey.currentStep.value)

        journey.next()
        journey.next()
        journey.onAction(ExitBackEvent)
        // Two steps forward and one back end on step 1.
        assertEquals(1, journey.currentStep.value)
    }

    @Test
    fun theThirdStatementIsShownOnlyWhereTheConfigurationTurnsItOn() {
        // Gives the indices of the statement steps, in journey order.
        val statements = { journey: JourneyViewModel ->
            journey.journeySteps.indices.filter {
                journey.screenAt(it).fragmentClass == OnboardingJourneyStatementFragment::class
            }
        }
        val without = journey(threeSteps = false)
        // Index 1 of that list is the second statement.
        val lastShown = statements(without)[1]
        // Each step goes on to the next enabled one: the steps turned off are passed.
        val moves = (1..lastShown).count { (without.journeySteps[it] as JourneyStep).enabled }
        repeat(moves) { without.next() }
        assertEquals(lastShown, without.currentStep.value)
        // The third statement is passed: the books step that follows it comes next.
        assertEquals(statements(without)[2] + 1, without.nextStep())

        val with = journey(threeSteps = true)
        repeat(moves) { with.next() }
        // With the flag on, the same moves reach the same step and the third statement comes next.
        assertEquals(statements(with)[2], with.nextStep())
        // The statement steps carry stepData 0, 1 and 2 in order.
        assertEquals(listOf(0, 1, 2), statements(with).map { with.screenAt(it).stepData })
    }

    @Test
    fun progressFollowsTheStepsWeightsAndEndsFull() {
        val journey = journey()
        val weights = journey.journeySteps.map { (it as JourneyStep).progressWeight() }

        // Progress at the start is the first step's share of all weights; with weights 1, 1 and 2
        // it would be 0.25.
        assertEquals(weights[0].toFloat() / weights.sum(), journey.progressBar.value!!, 0.0001f)
        // A null nextStep marks the last step, where progress must be full.
        while (journey.nextStep() != null) journey.next()
        assertEquals(1f, journey.progressBar.value!!, 0.0001f)
    }

    @Test
    fun aStepSetsItsControlAndEachNewStepEnablesIt() {
        val journey = journey()

        // UpdateControl sets the control type and BooleanEvent its enabled flag.
        journey.onEvent(UpdateControl(2))
        journey.onEvent(BooleanEvent(false))
        assertEquals(2, journey.controlType.value)
        assertFalse(journey.controlEnabled.value!!)

        // Moving to a new step turns the control back on.
        journey.next()
        assertEquals(true, journey.controlEnabled.value)
    }

    @Test
    fun theLearningTypesStepFollowsTheAreasOnlyWhereTheConfigurationTurnsItOn() {
        // Each call to journey() builds a new view model; only the index of the single areas step
        // is kept, and the same number of next calls is then made.
        val areas = journey().journeySteps.indices.single { journey().screenAt(it).fragmentClass == JourneyAreasPrioritizationFragment::class }
        val without = journey()
        repeat(areas) { without.next() }
        // Without the flag the daily goal step follows the areas.
        assertEquals(OnboardingDailyGoalFragment::class, without.screenAt(without.nextStep()!!).fragmentClass)

        val with = journey(learningTypes = true)
        repeat(areas) { with.next() }
        // With the flag the subject selection comes next instead.
        assertEquals(SubjectSelectionScreen::class, with.screenAt(with.nextStep()!!).fragmentClass)
    }
}
