/*
 * Renders each quiz state: counter text, progress bar, pager page and adapter contents, and swaps
 * the quiz for the calculating view when results are being computed, starting a progress animation
 * whose reference is stored on the fragment.
 */
package feature.intelligence_type.quiz

import android.animation.ObjectAnimator
import com.miretra.books.R
import kotlin.math.roundToInt
import unnamed.CalculatingEndListener
import unnamed.CalculatingStatusUpdater
import unnamed.QuizState
import unnamed.ScreenIntelligenceTypeQuizBinding
import unnamed.ViewExtensions

class QuizStateRenderer(
    val binding: ScreenIntelligenceTypeQuizBinding,
    val fragment: IntelligenceTypeQuizFragment,
) : (QuizState) -> Unit {

    override fun invoke(value: QuizState) {
        var questionIndex = value.currentQuestionIndex
        val questions = value.questions
        binding.tvCount.text = fragment.getString(
            R.string.intelligence_type_quiz_questions_counter,
            questionIndex, questions.size
        )
        // Progress counts answered questions: question 3 of 10 gives (2 / 10 * 100) = 20; an empty
        // list gives 0, avoiding a NaN that roundToInt would reject.
        val progress = if (questions.isNotEmpty()) {
            ((questionIndex - 1).toFloat() / questions.size * 100).roundToInt()
        } else {
            0
        }
        binding.pbProgress.setProgressCompat(progress, true)

        val adapter = fragment.adapter
        // The adapter is reset only when the list differs by equals, so unchanged states keep the
        // pager's pages.
        if (adapter.questions != questions) {
            adapter.questions = questions
            adapter.notifyDataSetChanged()
        }
        questionIndex--
        binding.vpQuestion.setCurrentItem(questionIndex, true)

        val isCalculatingResults = value.isCalculatingResults
        ViewExtensions.setShown(binding.cntrQuiz, !isCalculatingResults)
        ViewExtensions.setShown(binding.cntrCalculatingResults, isCalculatingResults)

        if (isCalculatingResults) {
            val rb = fragment.binding
            val pb = rb.pbCalculatingResults

            // Each calculating state starts a new animator from the current progress to max, after
            // 250 ms and over 2500 ms; with max 100 the status updater gets 50 as its halfway
            // point.
            val animator = ObjectAnimator.ofInt(pb, "progress", pb.max)
            animator.startDelay = 250L
            animator.duration = 2500L
            val halfway = rb.pbCalculatingResults.max / 2
            animator.addUpdateListener(CalculatingStatusUpdater(halfway, rb))
            animator.addListener(CalculatingEndListener(fragment))
            animator.start()
            fragment.animator = animator
        }
    }
}
