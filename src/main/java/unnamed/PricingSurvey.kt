package unnamed

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.miretra.books.R
import feature.pricing.survey.PricingSurveyViewModel
import feature.pricing.survey.open_question.PricingSurveyQuestionViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.entity.survey.PricingSurveyState

/** The pricing survey: its questions, and the score of a survey finished; continue opens the first question. */
class PricingSurveyFragment : PlainPaywallScreen(R.string.pricing_survey_title) {
    override val viewModel: PricingSurveyViewModel by viewModel()

    override fun observeViewModel() {
        showText(viewModel.questions.joinToString("\n") { getString(it.second) })
        observe(viewModel.score) { score -> score?.let { showText(getString(R.string.pricing_survey_score, it)) } }
    }

    override fun onSubscribe() = PaymentScreens.open(this, PricingOpenQuestion.screen(viewModel.questions.first().second))
}

/** An open question of the pricing survey, answered in the user's words. */
class PricingOpenQuestion : BaseFragment(R.layout.screen_pricing_open_question) {
    override val viewModel: PricingSurveyQuestionViewModel by viewModel()

    override fun setUpContent() {
        requireView().findViewById<TextView>(R.id.tv_pricing_open_question).setText(requireArguments().getInt(QUESTION))
        requireView().findViewById<EditText>(R.id.et_pricing_open_question).doAfterTextChanged { viewModel.answer.update(it.toString()) }
    }

    companion object {
        private const val QUESTION = "question"

        fun screen(question: Int) = com.github.terrakok.cicerone.androidx.FragmentScreen("pricing_open_question") {
            PricingOpenQuestion().apply { arguments = bundleOf(QUESTION to question) }
        }
    }
}

/** The pricing survey's questions (string resources). */
object PricingSurveyQuestions {
    val QUESTIONS = listOf(R.string.pricing_survey_q1, R.string.pricing_survey_q2, R.string.pricing_survey_q3, R.string.pricing_survey_q4)
}

/** The pricing survey finished, with its score. */
data class PricingSurveyFinished(val score: Int) : PricingSurveyState

/** The pricing survey not taken. */
object PricingSurveyNotStarted : PricingSurveyState

/** The pricing survey's state: the app keeps no answers (its question screens record none), so it is never finished. */
fun PricingSurveyManager.getState(): PricingSurveyState = PricingSurveyNotStarted
