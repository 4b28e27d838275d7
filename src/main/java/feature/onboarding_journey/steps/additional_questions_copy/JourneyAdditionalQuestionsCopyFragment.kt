/*
 * Presents the onboarding journey's extra questions as a stack of progress rows, one per question,
 * with state kept in a view model resolved from the parent fragment. On each resume the stack is
 * emptied, running fill animators are cancelled, header and footer are made fully visible, the
 * divider and question card are hidden, and the first question is written into the state.
 * Observing that state, the screen either adds a row for the question straight away, or first
 * continues the last row's fill from 49 to 125 and adds the next row when that finishes. A new row
 * fills 0 to 49, after which the divider and card are shown instantly.
 */
package feature.onboarding_journey.steps.additional_questions_copy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.miretra.books.R
import feature.onboarding_journey.databinding.LayoutJourneyQuestionProgressBinding
import feature.onboarding_journey.databinding.ScreenOnboardingJourneyAdditionalQuestionsCopyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.CopyQuestionsState
import unnamed.JourneyAdditionalQuestionsCopyViewModel
import unnamed.Question
import unnamed.colorize
import unnamed.getThemeColor
import unnamed.updateText
import unnamed.viewBinding

class JourneyAdditionalQuestionsCopyFragment :
    BaseFragment(R.layout.screen_onboarding_journey_additional_questions_copy) {

    /**
     * The parent fragment owns this view model, so its state is kept across this fragment's view
     * and shared with the parent.
     */
    override val viewModel: JourneyAdditionalQuestionsCopyViewModel by viewModel(
        ownerProducer = { requireParentFragment() }
    )
    private val binding by viewBinding(ScreenOnboardingJourneyAdditionalQuestionsCopyBinding::bind)
    /**
     * Fill animators that are still running; onResume cancels the rest so their callbacks cannot
     * touch the stack after it is rebuilt.
     */
    private val progressAnimators = mutableListOf<ValueAnimator>()

    /**
     * Builds a row for the given question, inflated without a parent so it can be added to
     * wrapperQuestions, and starts its 0 to 49 fill right away.
     */
    @Keep
    private fun setupQuestionProgress(question: Question): FrameLayout {
        val progressBinding = LayoutJourneyQuestionProgressBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_journey_question_progress, null, false)
        ).apply {
            tvQuestion.text = getString(question.textRes)
            animateProgress(this, 0..49) {
                binding.pathDivider.isVisible = true
                binding.cvQuestion.isVisible = true
            }
        }
        return progressBinding.root
    }

    // Animates the question progress from the first to the last value of the range
    private fun animateProgress(
        progressBinding: LayoutJourneyQuestionProgressBinding,
        range: IntRange,
        onEnd: () -> Unit
    ) {
        // ofInt takes just the first and last values, so 49..125 moves the progress from 49 to 125
        // in 2000 ms.
        ValueAnimator.ofInt(range.first, range.last).setDuration(2000L).apply {
            // Eases out with f(t) = 1 - (1 - t)²; at a quarter of the time f = 0.4375, so a
            // 49..125 run shows 82 (49 + 0.4375 × 76 = 82.25, truncated).
            interpolator = TimeInterpolator { input -> 1f - (1f - input) * (1f - input) }
            addUpdateListener { progressBinding.progressView.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // A finished animator leaves the list before onEnd runs.
                    progressAnimators.remove(animation)
                    onEnd()
                }
            })
            // Added once its listeners are attached and before start, so onResume can cancel it
            // from the first frame.
            progressAnimators.add(this)
            start()
        }
    }

    override fun applyBottomPadding(padding: Int) {
        binding.wrapperContent.updatePadding(bottom = padding)
    }

    override fun getToolbarHeight(): Int = 0

    override fun onResume() {
        super.onResume()
        // Clear progresses
        binding.wrapperQuestions.removeAllViews()
        // Cancel running animations
        progressAnimators.forEach {
            // Removing listeners first keeps cancel from reaching onEnd, which would add a row to
            // the stack being reset; the update listener stays, but a cancelled animator sends no
            // more updates.
            it.removeAllListeners()
            it.cancel()
        }
        progressAnimators.clear()
        binding.pathDivider.animation?.cancel()
        binding.cvQuestion.animation?.cancel()
        binding.viewHeader.apply {
            visibility = View.VISIBLE
            alpha = 1f
        }
        binding.viewFooter.apply {
            visibility = View.VISIBLE
            alpha = 1f
        }
        // The title is built by Context.colorize from the theme's colorPrimary and a string
        // resource.
        binding.tvTitle.updateText(
            requireContext().colorize(
                binding.root.getThemeColor(R.attr.colorPrimary),
                R.string.journey_additional_questions_title_copy
            )
        )
        // Hidden until the first row's 0..49 fill ends.
        binding.pathDivider.isVisible = false
        binding.cvQuestion.isVisible = false

        updateBottomPadding(0)
        // Initialize questions
        val questions = viewModel.questions
        val firstQuestion = questions.firstOrNull()
        // An empty question list leaves state and questionsData unchanged and the stack empty.
        if (firstQuestion != null) {
            // A seeded state with shouldAnimate true is dropped by the observer, because the stack
            // was just cleared; with false its row is added directly.
            viewModel.state.update(CopyQuestionsState(firstQuestion))
            viewModel.questionsData.update(questions)
        }
    }

    override fun observeData() {
        with(binding) {
            observe(viewModel.state) { s ->
                if (s.shouldAnimate) {
                    // With no rows there is nothing to continue, so an animated state adds
                    // nothing.
                    if (wrapperQuestions.childCount == 0) return@observe
                    // The newest row belongs to the question currently shown.
                    val view = wrapperQuestions.getChildAt(
                        wrapperQuestions.childCount - 1
                    )
                    val progressBinding = LayoutJourneyQuestionProgressBinding.bind(view)
                    // The next question's row and title wait for this 2000 ms run, then that row
                    // adds its own 2000 ms fill.
                    animateProgress(progressBinding, 49..125) {
                        wrapperQuestions.addView(setupQuestionProgress(s.question))
                        tvQuestion.text = getString(s.question.titleRes)
                    }
                } else {
                    // The row text comes from textRes and the card title from titleRes.
                    wrapperQuestions.addView(setupQuestionProgress(s.question))
                    binding.tvQuestion.text = getString(s.question.titleRes)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(
            requireContext().colorize(
                binding.root.getThemeColor(R.attr.colorPrimary),
                R.string.journey_additional_questions_title_copy
            )
        )
        // Back and next only call the view model; results reach the screen via the state observer.
        binding.btnBack.setOnClickListener { viewModel.back() }
        binding.btnNext.setOnClickListener { viewModel.next() }
    }

    override fun onPageChanged(position: Int) {
        // Only makes sure the view model is created
        viewModel
    }
}
