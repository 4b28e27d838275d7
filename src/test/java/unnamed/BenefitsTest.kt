/*
 * Opens BenefitsFragment and drives its Compose content through the semantics tree, with no
 * Compose test rule. texts() collects the visible texts. click() finds a node by its exact text
 * and invokes its click action. The test goes through the benefit pages with Continue, then opens
 * the email sign-in with Log in.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BenefitsTest {

    /**
     * The ComposeView's first child is the compose root view, whose merged semantics nodes give
     * one text per merged element. Elements with several text values have them joined into one
     * string.
     */
    private fun BenefitsFragment.texts() = ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest)
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Takes the first node whose joined text matches exactly. The !! fails if that node has no
     * click action, and idling afterwards lets the resulting navigation run.
     */
    private fun BenefitsFragment.click(text: String) {
        ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun continueShowsEachBenefitUpToThePersonalPlanAndLogInOpensTheSignIn() {
        val screen = BenefitsFragment()
        val activity = openFromStart { screen }
        assertTrue(screen.texts().any { it.contains("Join millions of readers") })

        // The page count starts at 0, so three clicks leave it at 3.
        repeat(3) { screen.click("Continue") }
        assertEquals(3, screen.viewModel.currentPage.value)
        assertTrue(screen.texts().any { it.contains("Day 6: your progress") })

        screen.click("Log in")
        // Log in replaces the benefits screen in the activity with the email sign-in.
        assertTrue(activity.screen() is LoginEmailFragment)
    }
}
