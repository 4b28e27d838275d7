/*
 * Shows the onboarding journey's additional questions as a growing column of progress rows, one
 * per question, driven by state held in a view model owned by the parent fragment. Every onResume
 * stops pending progress animators, empties the column, restores header and footer, hides the
 * divider and question card, and seeds the state with the first question. The state observer
 * either appends a row for the new question at once, or first fills the last row from 49 to 125
 * and appends the new row only when that run ends. Each new row fills from 0 to 49 and then calls
 * animate(visible = true) on the divider and card.
 */
package feature.onboarding_journey.steps.additional_questions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.core.view.updatePadding
import com.miretra.books.R
import feature.onboarding_journey.databinding.LayoutJourneyQuestionProgressBinding
import feature.onboarding_journey.databinding.ScreenOnboardingJourneyAdditionalQuestionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.JourneyAdditionalQuestionsViewModel
import unnamed.Question
import unnamed.QuestionsState
import unnamed.animate
import unnamed.colorize
import unnamed.getThemeColor
import unnamed.updateText
import unnamed.viewBinding

class JourneyAdditionalQuestionsFragment :
    BaseFragment(R.layout.screen_onboarding_journey_additional_questions) {

    /**
     * Resolved against the parent fragment, so this is the same instance the parent gets and its
     * state outlives this fragment's view.
     */
    override val viewModel: JourneyAdditionalQuestionsViewModel by viewModel(
        ownerProducer = { requireParentFragment() }
    )
    private val binding by viewBinding(ScreenOnboardingJourneyAdditionalQuestionsBinding::bind)
    /**
     * Animators that have started and not yet ended; onResume cancels what is left so late end
     * callbacks cannot add rows after a reset.
     */
    private val progressAnimators = mutableListOf<ValueAnimator>()

    /**
     * Inflates a detached row for a question, with no parent, so the caller adds it to
     * wrapperQuestions; the row starts its 0 to 49 fill at once.
     */
    @Keep
    private fun setupQuestionProgress(question: Question): FrameLayout {
        val progressBinding = LayoutJourneyQuestionProgressBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.layout_journey_question_progress, null, false)
        ).apply {
            tvQuestion.text = getString(question.textRes)
            animateProgress(this, 0..49) {
                binding.pathDivider.animate(visible = true)
                binding.cvQuestion.animate(visible = true)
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
        // Only the range endpoints are used, so 0..49 animates the progress from 0 to 49 over 2000
        // ms.
        ValueAnimator.ofInt(range.first, range.last).setDuration(2000L).apply {
            // Registered before start so onResume can find and cancel it.
            progressAnimators.add(this)
            // Decelerating curve f(t) = 1 - (1 - t)², e.g. at t = 0.5 f = 0.75, so a 0..49 run
            // shows 36 (0.75 × 49 = 36.75, truncated) halfway through.
            interpolator = TimeInterpolator { input -> 1f - (1f - input) * (1f - input) }
            addUpdateListener { progressBinding.progressView.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Drops itself from the list once finished, so the list holds only animators
                    // that have not ended.
                    progressAnimators.remove(animation)
                    onEnd()
                }
            })
            start()
        }
    }

    override fun applyBottomPadding(padding: Int) {
        binding.wrapperContent.updatePadding(bottom = padding)
    }

    override fun getToolbarHeight(): Int = 0

    override fun onResume() {
        super.onResume()
        // Stop progress animators without running their end callbacks
        progressAnimators.toList().forEach {
            // A copy is iterated, so removals from progressAnimators cannot disturb the loop;
            // listeners are stripped before cancel because cancel also ends the animator.
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        progressAnimators.clear()
        // Clear progresses
        binding.wrapperQuestions.removeAllViews()
        // Cancel running animations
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
        binding.tvTitle.updateText(
            getString(R.string.journey_additional_questions_title).colorize(
                color = binding.root.getThemeColor(R.attr.colorPrimary)
            )
        )
        // The first row's 0..49 run brings the divider and card back.
        binding.pathDivider.animate(visible = false)
        binding.cvQuestion.animate(visible = false)

        updateBottomPadding(0)
        // Initialize questions
        val questions = viewModel.questions
        val firstQuestion = questions.firstOrNull()
        // With an empty question list neither state nor questionsData changes and the column stays
        // empty.
        if (firstQuestion != null) {
            // If this seeded state has shouldAnimate false, the observer appends its row directly;
            // if true, the observer returns early because the column was just emptied.
            viewModel.state.update(QuestionsState(firstQuestion))
            viewModel.questionsData.update(questions)
        }
    }

    override fun observeData() {
        with(binding) {
            observe(viewModel.state) { s ->
                if (s.shouldAnimate) {
                    // An animated state with no row to continue, e.g. straight after a reset, is
                    // ignored and adds nothing.
                    if (wrapperQuestions.childCount == 0) return@observe
                    // The last child is the row of the question currently shown.
                    val view = wrapperQuestions.getChildAt(
                        wrapperQuestions.childCount - 1
                    )
                    val progressBinding = LayoutJourneyQuestionProgressBinding.bind(view)
                    // The next row and title appear only after this 2000 ms run; that row then
                    // runs its own 2000 ms 0..49 fill, so one animated step takes about 4000 ms.
                    animateProgress(progressBinding, 49..125) {
                        wrapperQuestions.addView(setupQuestionProgress(s.question))
                        tvQuestion.text = getString(s.question.titleRes)
                    }
                } else {
                    // The row shows the question's textRes while the card title uses its titleRes.
                    wrapperQuestions.addView(setupQuestionProgress(s.question))
                    binding.tvQuestion.text = getString(s.question.titleRes)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(
            getString(R.string.journey_additional_questions_title).colorize(
                color = binding.root.getThemeColor(R.attr.colorPrimary)
            )
        )
        // Both buttons only forward to the view model; the screen changes through the state
        // observed in observeData.
        binding.btnBack.setOnClickListener { viewModel.back() }
        binding.btnNext.setOnClickListener { viewModel.next() }
    }

    override fun onPageChanged(position: Int) {
        // Only makes sure the view model is created
        viewModel
    }
}
