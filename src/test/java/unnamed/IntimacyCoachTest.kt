/*
 * Drives a Compose screen through its semantics tree and checks the coach step held in its view
 * model. How it works moves forward, the back dispatcher returns to the first step, and Continue
 * leaves the screen.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clicks the node of a fragment's Compose view that shows [text]. */
fun Fragment.composeClick(text: String) {
    ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true)
        .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .config[SemanticsActions.OnClick].action!!.invoke()
    // Drains the looper so recomposition and any navigation from the click have finished before
    // the caller reads state.
    idle()
}

@RunWith(RobolectricTestRunner::class)
class IntimacyCoachTest {

    @Test
    fun howItWorksAndBackThenContinueLeavesTheCoach() {
        val screen = ComposeScreenFragment()
        val activity = openFromStart { screen }
        val viewModel = screen.screenViewModel()
        assertEquals(CoachStep.REASSURANCE, viewModel.state.value.step)

        screen.composeClick("How it works")
        assertEquals(CoachStep.HOW_IT_WORKS, viewModel.state.value.step)
        // Back from HOW_IT_WORKS returns to REASSURANCE; it does not leave the fragment.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(CoachStep.REASSURANCE, viewModel.state.value.step)

        screen.composeClick("How it works")
        screen.composeClick("Continue")
        // Continue from HOW_IT_WORKS navigates away from the coach screen entirely.
        assertFalse(activity.screen() is ComposeScreenFragment)
    }
}
