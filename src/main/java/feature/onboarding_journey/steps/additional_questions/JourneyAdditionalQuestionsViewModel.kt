/*
 * Drives the additional-questions step of the onboarding journey: it holds a fixed list of four
 * questions, exposes the current selection through selectedQuestion, and logs a step-view event
 * each time the screen resumes. When the user answers, answerQuestion locks the selected question
 * as answered and sends one answer event carrying the question key and this screen's context. The
 * view must set selectedQuestion first, or answers are ignored.
 */
package feature.onboarding_journey.steps.additional_questions

import com.miretra.books.R
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AnswerQuestionEvent
import unnamed.JourneyQuestion
import unnamed.JourneyStepViewEvent
import unnamed.LiveDataHolder
import unnamed.QuestionState

class JourneyAdditionalQuestionsViewModel(
    // Core
    val analytics: Analytics
) : BaseViewModel(HeadwayContext.JOURNEY_ADDITIONAL_QUESTIONS) {

    // UI
    val selectedQuestion = LiveDataHolder<QuestionState>()
    val answeredQuestion = LiveDataHolder<Any>()

    // Data
    val questions = listOf(
        JourneyQuestion(
            titleRes = R.string.journey_additional_question_goal,
            setupRes = R.string.journey_additional_question_goal_setup,
            answeredRes = R.string.journey_additional_question_goal_answered,
            key = "GOAL"
        ),
        JourneyQuestion(
            titleRes = R.string.journey_additional_question_area,
            setupRes = R.string.journey_additional_question_area_setup,
            answeredRes = R.string.journey_additional_question_area_answered,
            key = "AREA"
        ),
        JourneyQuestion(
            titleRes = R.string.journey_additional_question_content,
            setupRes = R.string.journey_additional_question_content_setup,
            answeredRes = R.string.journey_additional_question_content_answered,
            key = "CONTENT"
        ),
        JourneyQuestion(
            titleRes = R.string.journey_additional_question_challenge,
            setupRes = R.string.journey_additional_question_challenge_setup,
            answeredRes = R.string.journey_additional_question_challenge_answered,
            key = "CHALLENGE"
        )
    )

    // ---------------------------------------------------------------------------------------------
    // View triggers
    // ---------------------------------------------------------------------------------------------

    override fun onResume() {
        // This runs on every resume, not once per screen, so coming back to this step logs another
        // view event; the second argument is a fixed value passed to the event as is.
        analytics.track(JourneyStepViewEvent(state, 28))
    }

    // ---------------------------------------------------------------------------------------------
    // User triggers
    // ---------------------------------------------------------------------------------------------

    fun answerQuestion(answer: Boolean) {
        // With no question selected, the answer is dropped and nothing is tracked.
        val selected = selectedQuestion.value ?: return
        if (selected.hasAnswer) return // Question is already answered
        // The answered copy replaces the selection before tracking, so a second tap hits the
        // hasAnswer check above and each question is reported at most once.
        selectedQuestion.value = QuestionState.markAnswered(selected)
        // The event carries the selection held before locking; only hasAnswer differs, so the key
        // and answer are the same.
        analytics.track(AnswerQuestionEvent(selected.question.key, headwayContext, answer))
    }
}
