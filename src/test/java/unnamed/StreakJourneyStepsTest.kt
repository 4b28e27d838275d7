/*
 * Opens single journey steps in AppActivity by pushing each one as a FragmentScreen through
 * AppViewModel's navigation, then reads the step from fcv_app. Choices on the commitment and
 * daily-goal steps are checked in the JourneyData held by the Koin container. The other steps are
 * checked by the texts and selection states they show.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project.entity.system.JourneyData

/** The steps of AppUtils' streak journey (also in the extended one), each as its screen shows it. */
@RunWith(RobolectricTestRunner::class)
class StreakJourneyStepsTest {

    private val activity = Robolectric.buildActivity(
        AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles first so the startup screen has settled, then forwards to the step. The cast fails if
     * the step is not in fcv_app after the second idle.
     */
    private fun open(step: () -> AbstractStatefulController): AbstractStatefulController {
        idle()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen { step() })))
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as AbstractStatefulController
    }

    @Test
    fun theCommitmentStepKeepsTheChosenStreakAndTheDailyGoalStepTheGoalOnTheWheel() {
        val data = GlobalContext.get().get<JourneyData>()
        open { CommitmentToStreakFragment() }
        activity.findViewById<View>(R.id.btn_30_day).performClick()
        idle()
        assertTrue(activity.findViewById<View>(R.id.btn_30_day).isSelected)
        activity.findViewById<View>(R.id.btn_cta).performClick()
        // Pressing the CTA writes the selected 30-day streak to JourneyData.
        assertEquals(30, data.commitmentToStreakDays)

        // Nothing picked on the wheel: the step keeps nothing and reports fifteen minutes.
        val goal = open { DailyGoalFragment() } as DailyGoalFragment
        // handleResult(1, 0) is called directly to finish the step without its button.
        goal.handleResult(1, 0)
        assertEquals(0, data.dailyGoal)
        // With CASUAL selected on the wheel, the stored daily goal becomes 5.
        goal.viewModel.selected.value = DailyGoal.CASUAL
        goal.handleResult(1, 0)
        assertEquals(5, data.dailyGoal)
    }

    @Test
    fun theExplainSummaryStepTellsWhatASummaryIs() {
        open { JourneyExplainSummaryScreen() }
        val text = activity.findViewById<android.widget.TextView>(R.id.tv_explain_summary_text).text.toString()
        // The string resource holds HTML, so the expected text is its rendered form with the tags
        // stripped.
        assertEquals(android.text.Html.fromHtml(activity.getString(R.string.journey_explain_summary_text), 0).toString(), text)
    }

    @Test
    fun theLearningTypesStepMarksTheWaysTappedAndATapAgainTakesOneBack() {
        open { SubjectSelectionScreen() }
        val reading = activity.findViewById<View>(R.id.btn_screen_onboarding_journey_learning_types_reading)
        val video = activity.findViewById<View>(R.id.btn_screen_onboarding_journey_learning_types_video)
        reading.performClick()
        video.performClick()
        // A second tap on reading clears it, while video stays selected.
        reading.performClick()
        assertTrue(video.isSelected)
        assertTrue(!reading.isSelected)
    }

    @Test
    fun theSummariesAmountStepListsTheCategoriesLoveAndSexFirstForAMan() {
        GlobalContext.get().get<JourneyData>().gender = JourneyData.Gender.MALE
        open { OnboardingJourneySummariesAmountFragment() }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_summaries_amount_categories)
        // A RecyclerView creates no rows until it is measured and laid out; a 1000×4000 layout
        // makes row 0 exist for findViewHolderForAdapterPosition.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // With gender MALE, love and sex is the first of the 16 categories.
        val first = (list.findViewHolderForAdapterPosition(0) as SummariesAmountCategoriesAdapter.Holder).text.text
        assertEquals(activity.getString(R.string.journey_summaries_amount_category_love_and_sex), first.toString())
        assertEquals(16, list.adapter!!.itemCount)
    }

    @Test
    fun theLongExplainSummaryStepShowsItsSectionsOneByOneOnContinue() {
        val step = open { JourneyExplainSummaryNewLongScreen() }
        val text = activity.findViewById<android.widget.TextView>(R.id.tv_explain_summary_text)
        assertEquals(activity.getString(R.string.journey_explain_summary_section_steps), text.text.toString())
        // onContinueClicked(1, 0) moves to the next section, replacing the steps text with the
        // focus text in the same TextView.
        step.onContinueClicked(1, 0)
        idle()
        assertEquals(activity.getString(R.string.journey_explain_summary_section_focus), text.text.toString())
    }
}
