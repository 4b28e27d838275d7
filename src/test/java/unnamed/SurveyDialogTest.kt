/*
 * Drives the survey dialog's Compose content through its semantics tree. nodes reads the merged
 * nodes from the ComposeView's root. click finds the node whose text matches, runs its click
 * action and idles. The test picks the own-words answer, types an answer and sends it. It then
 * checks the tracker's state, the follow-up screen, and that no survey is current.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyDialogTest {

    private fun SurveyDialogFragment.nodes(): List<SemanticsNode> = ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest)
        .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun SurveyDialogFragment.click(text: String) {
        // The joined text must equal the label exactly; first throws when no node matches.
        nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun anAnswerInOwnWordsIsTrackedAndOpensTheFollowUpOnce() {
        val activity = openFromStart { HomeFragment() }
        val dialog = SurveyDialogFragment()
        dialog.show(activity.supportFragmentManager, "survey")
        idle()

        dialog.click("Something else")
        // The first node that offers SetText is taken as the answer field. Its action is run
        // directly, so the test idles before pressing Send.
        dialog.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Podcasts"))
        idle()
        dialog.click("Send")

        val tracker = SurveyTracker(activity)
        assertEquals("completed", tracker.state("micro_survey"))
        assertTrue(activity.screen() is PmfSurveyFragment)
        // Answered once, the survey is no longer current.
        assertNull(SurveySource(activity, tracker).currentSurvey)
    }
}
