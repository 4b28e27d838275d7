/*
 * Checks the growth plan screens against the life goals held in the injected JourneyData. Both
 * tests store two goals before the screen opens and then read its texts in order. The second test
 * also presses back and expects the journeys screen to be gone.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import project.entity.system.JourneyData
import project.entity.system.JourneyData.LifeGoal

/** The growth plan's stages and journeys: the life goals the journey chose. */
@RunWith(RobolectricTestRunner::class)
class GrowthPlanInfoTest {

    /**
     * Runs as the before step of openFromStart, so the goals are stored before the fragment reads
     * them. The stages show in the order the goals are given here.
     */
    private val chooseGoals = { GlobalContext.get().get<JourneyData>().lifeGoal = listOf(LifeGoal.CAREER, LifeGoal.HEALTH) }

    @Test
    fun theStagesAreTheGoalsChosen() {
        val activity = openFromStart(chooseGoals) { GrowthPlanInfoFragment() }

        assertEquals(listOf("Growth plan", "Career", "Health"), activity.texts())
    }

    @Test
    fun theJourneysShowAndBackLeavesThroughTheViewModel() {
        val activity = openFromStart(chooseGoals) { GrowthPlanJourneysFragment() }
        assertEquals(listOf("Growth plan", "Career", "Health"), activity.texts())

        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        assertFalse(activity.screen() is GrowthPlanJourneysFragment)
    }
}
