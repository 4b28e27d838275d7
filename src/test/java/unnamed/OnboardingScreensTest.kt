/*
 * Opens onboarding screens one at a time over a launched AppActivity and checks what they show and
 * the analytics events they send. Navigation goes through AppViewModel's navigation value with a
 * Forward command, and open() returns the screen then in fcv_app. A RecordingClient, wired into
 * the Koin container as the Analytics behind AnalyticsDispatcher, keeps the events, so tests can
 * read them by type. The last two tests build quiz and question views directly in the activity's
 * context, without a screen.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.brarora.analytics.AnalyticsDispatcher
import com.brarora.books.RecordingClient
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding screens that no journey list names, each opened as the app opens a screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreensTest {

    /**
     * Fields initialize top to bottom, so the activity is set up before the recording module below
     * is loaded.
     */
    private val activity = Robolectric.buildActivity(
        AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup().get()

    /**
     * Loaded while building the field. bind makes the same Analytics answer requests for
     * AnalyticsDispatcher, so events dispatched that way reach the client.
     */
    private val client = RecordingClient().also { client ->
        loadKoinModules(module { single { Analytics(listOf(client)) } bind AnalyticsDispatcher::class })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The leading idle settles any earlier screen before navigating; the !! fails the test when
     * fcv_app is empty.
     */
    private fun open(screen: () -> Fragment): Fragment {
        idle()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Forward(FragmentScreen { screen() })))
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fcv_app)!!
    }

    @Test
    fun thePersonalizationInviteTellsItsExperimentGroupAndTheExplanationItself() {
        open { PersonalizationInviteScreen() }
        // The last event with this name is the one read; its product_id carries the experiment
        // group, here control.
        val shown = client.events.filterIsInstance<ScreenViewEvent>().last { it.eventName == "personalization_invite_view" }
        assertEquals("control", shown.params["product_id"])

        open { PersonalizationExplanationScreen() }
        // The explanation screen reports its own name in product_id rather than a group.
        assertEquals("explanation", client.events.filterIsInstance<ScreenViewEvent>().last().params["product_id"])
    }

    @Test
    fun theIntelligenceTypeBenefitsGoPageByPageAndLogEachFromOne() {
        open { IntelligenceTypeBenefitsScreen() }
        // Next moves to page 2 and logs it; page 1 was logged when the screen opened, so the page
        // events read 1 then 2.
        activity.findViewById<android.view.View>(R.id.btn_onboarding_plain_next).performClick()
        idle()
        val text = activity.findViewById<android.widget.TextView>(R.id.tv_onboarding_plain_text).text.toString()
        assertEquals(activity.getString(R.string.intelligence_type_benefits_page, 2), text)
        assertEquals(listOf(1, 2), client.events.filterIsInstance<PageViewEvent>().map { it.page })
    }

    @Test
    fun theIntelligenceTypeQuizKeepsEachAnswerStepsBackAndShowsTheTypesStrongestFirst() {
        open { feature.intelligence_type.quiz.IntelligenceTypeQuizFragment() }
        fun count() = activity.findViewById<android.widget.TextView>(R.id.tv_count).text.toString()
        fun click(id: Int) = activity.findViewById<android.view.View>(id).performClick().also { idle() }
        // The counter formats the current question and the total of five.
        assertEquals(activity.getString(R.string.intelligence_type_quiz_questions_counter, 1, 5), count())
        click(R.id.btn_like)
        assertEquals(activity.getString(R.string.intelligence_type_quiz_questions_counter, 2, 5), count())
        // Back after one answer returns to question 1 and logs a back event for question 1.
        click(R.id.btn_back)
        assertEquals(activity.getString(R.string.intelligence_type_quiz_questions_counter, 1, 5), count())
        // The five buttons in this order give answers 1 to 5, one per question. The events show
        // the first like on question 1 as 4, then questions 1 to 5 each answered with its own
        // number.
        for (id in listOf(R.id.btn_big_dislike, R.id.btn_dislike, R.id.btn_i_dont_know, R.id.btn_like, R.id.btn_big_like)) click(id)
        assertEquals(listOf(1 to 4, 1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5),
            client.events.filterIsInstance<QuestionAnsweredEvent>().map { it.question to it.answer })
        assertEquals(1, client.events.filterIsInstance<QuestionBackEvent>().single().question)
        // After the fifth answer the question pager is gone, and the results list the five types
        // from score 5 down to 1.
        assertEquals(null, activity.findViewById<android.view.View>(R.id.vp_question))
        val results = activity.findViewById<android.widget.TextView>(R.id.tv_onboarding_plain_text).text.toString()
        assertEquals("Interpersonal: 5\nBodily: 4\nSpatial: 3\nLogical: 2\nLinguistic: 1", results)
    }

    @Test
    fun thePlainJourneyStepsShowTheirText() {
        // All three screens put their text in tv_explain_summary_text.
        for ((screen, text) in listOf({ JourneyExplainerScreen() } to R.string.journey_explainer_text,
            { JourneyBooksSwipeableScreen() } to R.string.journey_books_swipeable_text,
            { JourneyExplainSummaryNewScreen() } to R.string.journey_explain_summary_text)) {
            open(screen)
            val shown = activity.findViewById<android.widget.TextView>(R.id.tv_explain_summary_text).text.toString()
            assertEquals(activity.getString(text), shown)
        }
    }

    @Test
    fun aStatementsAnswersAreOneBasedAndOneIsChosen() {
        // Built directly with null attributes, outside any screen.
        val answers = feature.onboarding_journey.steps.quiz_statement.QuizAnswersView(activity, null)
        var clicked = 0
        answers.onAnswerClick = { clicked = it }
        answers.findViewById<android.view.View>(R.id.view_answer_3).performClick()
        // Feeding the reported number back selects the third of the five answers, child index 2,
        // so answers are numbered from one.
        answers.selectAnswer(clicked)
        assertEquals(3, clicked)
        assertEquals(listOf(false, false, true, false, false), (0 until answers.childCount).map { answers.getChildAt(it).isActivated })
    }

    @Test
    fun aQuestionShowsItsTextAndReportsItsAnswer() {
        // The attribute set supplies the question text and id that the view takes when it is
        // built.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.additionalQuestion, "Ready?")
            .addAttribute(R.attr.additionalQuestionId, "ready").build()
        val question = feature.onboarding_journey.views.AdditionalQuestionView(activity, attrs)
        val answers = mutableListOf<Boolean>()
        question.setOnAnswerListener { answers += it }
        question.findViewById<android.view.View>(R.id.btn_yes).performClick()
        question.findViewById<android.view.View>(R.id.btn_no).performClick()
        assertEquals("ready", question.questionId)
        assertEquals("Ready?", question.findViewById<android.widget.TextView>(R.id.tv_question).text.toString())
        // Each button reports at once, yes as true and no as false, in click order.
        assertEquals(listOf(true, false), answers)
    }
}
