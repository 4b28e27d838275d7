/*
 * Drives the PMF survey fragment from the start screen through a score and one free-text answer.
 * It then reads what was kept from the PmfSurveyManager and PmfSurveyViewModel held in the Koin
 * container.
 */
package unnamed

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import project.entity.pmf.PmfSurveyData
import project.entity.pmf.PmfSurveyScored

@RunWith(RobolectricTestRunner::class)
class PmfSurveyTest {

    @Test
    fun theScoreAndTheAnswersAreKeptInTheSurvey() {
        val activity = openFromStart { PmfSurveyFragment() }
        val survey = activity.screen() as PmfSurveyFragment
        // The survey shows one child fragment at a time, so single() fails if no page or two pages
        // are present. It is called again after each click because the click replaces the page.
        fun page() = survey.childFragmentManager.fragments.single()

        // Tapping the score 9 moves the survey on to its question page.
        activity.click("9")
        assertTrue(page() is PmfQuestionScreen)
        assertEquals("What kind of people would benefit most from the app?", (page() as PmfQuestionScreen).items.getChildAt(0).let { it as android.widget.TextView }.text.toString())
        (page() as PmfQuestionScreen).items.getChildAt(1).let { it as EditText }.setText("Students")
        activity.click("Next")

        val manager = GlobalContext.get().get<PmfSurveyManager>()
        assertEquals(PmfSurveyScored(9), manager.surveyState)
        assertEquals(PmfSurveyData(person = "Students"), manager.surveyData)
        // A survey opened again restores the score given.
        assertEquals(9, GlobalContext.get().get<feature.pmf.survey.PmfSurveyViewModel>().scoreEvents.value)
    }
}
