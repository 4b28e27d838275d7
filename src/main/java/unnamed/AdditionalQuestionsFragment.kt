/*
 * Drives an onboarding screen that walks through a list of yes/no questions, each shown as a row
 * whose progress bar animates before and after the answer. The fragment owns the views and every
 * running animator, and QuestionStateCallback reacts to the view model's selected question by
 * building or completing rows. An unanswered state adds a row that fills from 0 to 49 and then
 * reveals the question. The yes and no buttons hide the question and pass the answer to the view
 * model. An answered state fills the newest row and then selects the next question or, on the last
 * one, switches the title and calls notifyProgress(1).
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import com.miretra.books.R
import feature.onboarding_journey.steps.additional_questions.DashedLineView
import feature.onboarding_journey.steps.additional_questions.JourneyAdditionalQuestionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.ranges.IntRange

class AdditionalQuestionsFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_additional_questions_esp) {

    override val viewModel: JourneyAdditionalQuestionsViewModel by viewModel()
    val titleView: TextView by viewChild(R.id.tv_title, this)
    private val contentWrapper: ViewGroup by viewChild(R.id.wrapper_content, this)
    val stepsWrapper: ViewGroup by viewChild(R.id.wrapper_steps, this)
    val pathDivider: DashedLineView by viewChild(R.id.path_divider, this)
    val questionWrapper: ViewGroup by viewChild(R.id.wrapper_question, this)
    val questionTitleView: TextView by viewChild(R.id.tv_question_title, this)
    private val noButton: View by viewChild(R.id.btn_no, this)
    private val yesButton: View by viewChild(R.id.btn_yes, this)
    val starsView: View by viewChild(R.id.view_stars, this)
    val socialProofView: View by viewChild(R.id.view_social_proof, this)

    /**
     * Starts true so the first resetState call rebuilds the screen; resetState clears it, so later
     * calls do nothing while it stays false.
     */
    private var needsReset = true
    /**
     * Holds animators started by animateProgress so they can be cancelled on stop or reset,
     * without running their end actions.
     */
    private val activeAnimators = mutableListOf<Animator>()

    /**
     * Works on a copy because each animator's end listener removes itself from activeAnimators;
     * listeners are dropped before cancel, because cancelling ends the animator and would
     * otherwise run its end action.
     */
    fun stopAnimations() {
        activeAnimators.toList().forEach {
            it.removeAllListeners()
            it.cancel()
        }
        activeAnimators.clear()
    }

    override fun onDestroyView() {
        // Runs before super so no animator callback reaches rows or header views of a destroyed
        // view hierarchy.
        stopAnimations()
        super.onDestroyView()
    }

    fun resetState() {
        if (needsReset) {
            stopAnimations()

            // Clears all question rows and reselects the first question; with no questions the
            // selection is left as it was.
            stepsWrapper.removeAllViews()
            val viewModel = createViewModel()
            val firstQuestion = viewModel.questions.firstOrNull()
            if (firstQuestion != null) {
                viewModel.selectedQuestion.value = QuestionState(firstQuestion)
            }

            // Restores the header as it looks before the last question is completed, and hides the
            // question and divider until the first row is half full.
            socialProofView.visibility = View.VISIBLE
            starsView.visibility = View.VISIBLE
            titleView.setHtmlText(R.string.journey_additional_questions_title, R.attr.colorPrimary)
            pathDivider.visibility = View.INVISIBLE
            questionWrapper.visibility = View.INVISIBLE

            needsReset = false
        }
    }

    override fun setUpContent() {
        // Only the appear and disappear animations stay on, so visibility changes still fade in
        // and out, but sibling views jump to their new places without animating.
        contentWrapper.layoutTransition.apply {
            disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGING)
        }

        noButton.setOnClickListener { answer(false) }

        yesButton.setOnClickListener { answer(true) }

        titleView.setHtmlText(R.string.journey_additional_questions_title, R.attr.colorPrimary)

        // resetState runs before the observer is attached, so the first question is already
        // selected when observing starts.
        resetState()
        createViewModel().selectedQuestion.observe(viewLifecycleOwner) { QuestionStateCallback(this).invoke(it) }
    }

    private fun answer(answer: Boolean) {
        // Hides the question at once so it cannot be answered again while the row's progress
        // finishes.
        questionWrapper.visibility = View.INVISIBLE
        pathDivider.visibility = View.INVISIBLE
        createViewModel().answerQuestion(answer)
    }

    /**
     * Animates the row's bar and percent text across range in 1000 ms, then runs function. Values
     * above 100 are clamped: for 49..125 the bar reaches 100 when the interpolated fraction is
     * 51/76, about 0.67, which the decelerating curve reaches near 426 ms, and it holds at 100%
     * until the end action runs.
     */
    fun animateProgress(view: View, range: IntRange, function: () -> Unit) {
        val progressBar: ProgressBar = view.findViewById(R.id.pb_progress)
        val progressTextView: TextView = view.findViewById(R.id.tv_question_progress)
        ValueAnimator.ofInt(range.first, range.last).apply {
            duration = 1000L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = minOf(it.animatedValue as Int, 100)
                progressBar.progress = value
                progressTextView.text = "$value%"
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only natural ends reach this point, because stopAnimations strips the
                    // listeners before cancelling.
                    activeAnimators.remove(animation)
                    function()
                }
            })
            // Registered before start so stopAnimations can reach it from the first frame.
            activeAnimators.add(this)
            start()
        }
    }

    /**
     * Returns the same injected view model on each call; the callback uses it to read the
     * questions and set the selection.
     */
    fun createViewModel() = viewModel
}

/**
 * A question of the setup: unanswered, its row starts to fill and the question shows once it is
 * half full; answered, the row fills up and the next question follows, or the plan is ready.
 */
class QuestionStateCallback(private val fragment: AdditionalQuestionsFragment) : (QuestionState) -> Unit {
    /**
     * A state with an answer fills the newest row, which is the one added for that question; with
     * no rows it does nothing.
     */
    override fun invoke(state: QuestionState) {
        val stepsWrapper = fragment.stepsWrapper
        if (state.hasAnswer) {
            if (stepsWrapper.childCount == 0) return
            val row = stepsWrapper.getChildAt(stepsWrapper.childCount - 1)
            fragment.animateProgress(row, 49..125) { complete(row, state) }
        } else {
            // Each unanswered state appends a new row at the bottom; its setup text and the
            // question title both come from the state's question.
            val row = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_journey_question_progress, null)
            row.findViewById<TextView>(R.id.tv_question_setup).text = fragment.getString(state.question.setupRes)
            fragment.animateProgress(row, 0..49) {
                fragment.questionWrapper.visibility = View.VISIBLE
                fragment.pathDivider.visibility = View.VISIBLE
                DashedLineView.restartAnimation(fragment.pathDivider)
            }
            stepsWrapper.addView(row)
            fragment.questionTitleView.text = fragment.getString(state.question.titleRes)
        }
    }

    private fun complete(row: View, state: QuestionState) {
        // Skips all work if the fragment no longer has a view, so rows and header views are not
        // touched after the view is gone.
        if (fragment.view == null) return
        row.findViewById<TextView>(R.id.tv_question_setup).text = fragment.getString(state.question.answeredRes)
        // GONE, VISIBLE and INVISIBLE: the progress bar keeps its layout space while hidden.
        row.findViewById<View>(R.id.tv_question_progress).visibility = View.GONE
        row.findViewById<View>(R.id.iv_complete).visibility = View.VISIBLE
        row.findViewById<View>(R.id.pb_progress).visibility = View.INVISIBLE
        // The divider shows only under questions that are not the last.
        row.findViewById<View>(R.id.divider).visibility = if (!state.isLast) View.VISIBLE else View.GONE
        if (state.isLast) {
            fragment.socialProofView.visibility = View.GONE
            fragment.starsView.visibility = View.GONE
            fragment.titleView.setHtmlText(R.string.journey_additional_questions_title_finish, R.attr.colorPrimary)
            // The plan is ready: the host's Continue goes on.
            fragment.notifyProgress(1)
            return
        }
        // Move on to the question after the current one; the one before the end is marked last.
        val questions = fragment.createViewModel().questions
        // Example with three questions: answering index 0 gives nextIndex 1, which is not last
        // since 1 < 2; answering index 1 gives nextIndex 2, which is marked last. If the question
        // is not found, indexOf gives -1 and the first question is selected again.
        val nextIndex = questions.indexOf(state.question) + 1
        questions.getOrNull(nextIndex)?.let {
            fragment.createViewModel().selectedQuestion.value = QuestionState(it, nextIndex >= questions.size - 1)
        }
    }
}
