/*
 * Shows IntroFragment as a dialog over a home screen and works its Compose content through
 * semantics nodes. texts collects the nodes, shows matches a substring, and click runs a node's
 * click action and then drains the looper.
 */
package unnamed

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroTest {

    /**
     * With mergingEnabled, child texts merge into their clickable parent, so a button's label sits
     * on the node that holds the click action.
     */
    private fun IntroFragment.texts() = ((requireView() as ComposeHostView).getChildAt(0) as ViewRootForTest)
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun IntroFragment.click(text: String) {
        texts().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Matches by containment, since a merged node may join several texts into one string.
     */
    private fun IntroFragment.shows(text: String) =
        texts().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.contains(text) == true }

    @Test
    fun nextGoesThroughThePagesAndLogInOpensTheSignIn() {
        val activity = openFromStart { HomeFragment() }
        val intro = IntroFragment()
        intro.show(activity.supportFragmentManager, "intro")
        idle()
        assertTrue(intro.shows("Key ideas from the best books"))

        intro.click("Next")
        // One Next moves the view model's current page from 0 to 1.
        assertEquals(1, intro.getViewModel().currentPage.value)
        assertTrue(intro.shows("Read or listen in 15 minutes"))

        intro.click("Log in")
        // Log in dismisses the dialog and opens LoginEmailFragment.
        assertFalse(intro.isAdded)
        assertTrue(activity.screen() is LoginEmailFragment)
    }
}
