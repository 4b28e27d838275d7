package unnamed

import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.miretra.books.R
import feature.pmf.survey.PmfSurveyViewModel
import feature.pmf.survey.open_question.PmfSurveyQuestionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.pmf.PmfSurveyScored
import project.entity.pmf.SurveyOpenQuestionType

/** The survey's open questions, in the order they are asked. */
val pmfQuestions = SurveyOpenQuestionType.entries

/** The product-market-fit survey: its steps (the score, then each open question), one at a time. */
class PmfSurveyFragment : EngagementScreen(R.string.pmf_survey_title) {

    override val viewModel: PmfSurveyViewModel by viewModel()

    override fun bindViewModel() {
        viewModel.navigationEvents.observe(viewLifecycleOwner) { step ->
            val (screen, question) = viewModel.surveySteps.getOrNull(step) ?: return@observe run { exitScreen {} }
            val page = screen.getDeclaredConstructor().newInstance() as Fragment
            page.arguments = Bundle().apply { putSerializable(PmfQuestionScreen.QUESTION, question) }
            childFragmentManager.beginTransaction().replace(R.id.ll_screen_engagement_items, page).commitNow()
        }
        if (viewModel.navigationEvents.value == null) viewModel.navigationEvents.send(0)
    }

    fun next() = viewModel.navigationEvents.send((viewModel.navigationEvents.value ?: 0) + 1)
}

/** The survey's score: 0 to 10, kept as the survey's state. */
class PmfScoreScreen : EngagementScreen(R.string.pmf_survey_score) {

    private val surveyManager: PmfSurveyManager by inject()

    override fun bindViewModel() {
        val survey = requireParentFragment() as PmfSurveyFragment
        (0..10).forEach { score ->
            button(R.string.pmf_survey_score_value) {
                survey.viewModel.scoreEvents.send(score)
                surveyManager.surveyState = PmfSurveyScored(score)
                survey.next()
            }.text = score.toString()
        }
    }
}

/** One open question; its answer is kept in the survey's data under the question's field. */
class PmfQuestionScreen : EngagementScreen(R.string.pmf_survey_question) {

    override val viewModel: PmfSurveyQuestionViewModel by viewModel()
    private val surveyManager: PmfSurveyManager by inject()

    override fun bindViewModel() {
        val question = requireArguments().getSerializable(QUESTION) as SurveyOpenQuestionType
        row(getString(when (question) {
            SurveyOpenQuestionType.PERSON -> R.string.pmf_survey_question_person
            SurveyOpenQuestionType.BENEFIT -> R.string.pmf_survey_question_benefit
            SurveyOpenQuestionType.IMPROVE -> R.string.pmf_survey_question_improve
        }))
        val answer = EditText(requireContext()).also { items.addView(it) }
        button(R.string.pmf_survey_next) {
            val text = answer.text.toString()
            viewModel.answerEvents.send(text)
            val data = surveyManager.surveyData
            surveyManager.storage.preferences.put(
                when (question) {
                    SurveyOpenQuestionType.PERSON -> data.copy(person = text)
                    SurveyOpenQuestionType.BENEFIT -> data.copy(benefit = text)
                    SurveyOpenQuestionType.IMPROVE -> data.copy(improve = text)
                },
                "survey_data",
            )
            (requireParentFragment() as PmfSurveyFragment).next()
        }
    }

    companion object {
        const val QUESTION = "QUESTION"
    }
}
