package unnamed

import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntimacyCoachTest {

    @Test
    fun howItWorksAndBackThenContinueLeavesTheCoach() {
        val screen = IntimacyCoachFragment()
        val activity = openFromStart { screen }
        assertEquals(CoachStep.REASSURANCE, screen.viewModel.state.value.step)

        activity.click("How it works")
        assertEquals(CoachStep.HOW_IT_WORKS, screen.viewModel.state.value.step)
        activity.click("Back")
        assertEquals(CoachStep.REASSURANCE, screen.viewModel.state.value.step)

        activity.click("How it works")
        activity.click("Continue")
        assertFalse(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is IntimacyCoachFragment)
    }
}
