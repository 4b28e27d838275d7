/*
 * An onboarding step screen that shows a title, yes/no question views and progress rows, and
 * redraws itself whenever its view model's step changes. The view fields are bound lazily from the
 * layout. Clicks on the two buttons and changes to the step both go through small handler classes
 * built with this fragment. resetScreen puts the screen back to its starting state; after the
 * first full reset the flag is false, and later calls only run super.resetScreen(). Every progress
 * animator is kept in runningAnimators so that cancelAnimations and resetScreen can stop it.
 */
package unnamed

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.miretra.books.R
import feature.onboarding_journey.steps.additional_questions.DashedLineView
import kotlin.collections.firstOrNull
import kotlin.ranges.IntRange
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdditionalQuestionsFragment2 : JourneyStepFragment(R.layout.screen_onboarding_journey_additional_questions) {

    private val titleView: TextView by saveableViewBinding(R.id.tv_title, this)
    private val contentWrapper: ViewGroup by saveableViewBinding(R.id.wrapper_content, this)
    private val stepsWrapper: ViewGroup by saveableViewBinding(R.id.wrapper_steps, this)
    private val pathDivider: DashedLineView by saveableViewBinding(R.id.path_divider, this)
    private val questionWrapper: ViewGroup by saveableViewBinding(R.id.wrapper_question, this)
    private val questionTitleView: TextView by saveableViewBinding(R.id.tv_question_title, this)
    private val noButton: View by saveableViewBinding(R.id.btn_no, this)
    private val yesButton: View by saveableViewBinding(R.id.btn_yes, this)
    private val starsView: View by saveableViewBinding(R.id.view_stars, this)
    private val socialProofView: View by saveableViewBinding(R.id.view_social_proof, this)

    private val viewModel: JourneyAdditionalQuestionsViewModel by viewModel()
    private val runningAnimators = CompactArraySet<Animator>(0)
    private var shouldResetState: Boolean = true

    override fun expectedId(): Int = 0

    override fun createViewModel(): JourneyAdditionalQuestionsViewModel = viewModel

    override fun setUpViews() {
        with(contentWrapper) {
            // Only the CHANGE_* types are turned off, so children still fade in and out, but their
            // siblings move to new positions at once. The layout must give this wrapper a
            // LayoutTransition, because the call is made on it directly.
            layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            layoutTransition.disableTransitionType(LayoutTransition.CHANGING)
        }

        // The same listener class is built with 0 for the no button and 1 for the yes button.
        noButton.setOnClickListener(AdditionalQuestionsClickListener(this, 0))
        yesButton.setOnClickListener(AdditionalQuestionsClickListener(this, 1))

        titleView.setHtmlText(R.string.journey_additional_questions_title_copy, R.attr.colorPrimary)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, even
        // while the fragment lives on.
        createViewModel().step.observe(viewLifecycleOwner, ObserverAdapter(JourneyStateHandler(this, 2), 2))
    }

    /**
     * Listeners are removed before cancel because Animator.cancel also reports an end to its
     * listeners, and that would run doOnAnimationEnd for a cancelled animation.
     */
    override fun cancelAnimations() {
        runningAnimators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        runningAnimators.clear()
        isDestroyed = true
    }

    /**
     * If questions is empty, step keeps its old value, but the views are still reset.
     */
    override fun resetScreen() {
        super.resetScreen()
        if (!shouldResetState) return
        runningAnimators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        runningAnimators.clear()
        stepsWrapper.removeAllViews()
        with(createViewModel()) {
            val firstQuestion = questions.firstOrNull()
            if (firstQuestion != null) {
                step.update(AdditionalQuestionStep(firstQuestion))
            }
        }
        socialProofView.visibility = View.VISIBLE
        starsView.visibility = View.VISIBLE
        titleView.setHtmlText(R.string.journey_additional_questions_title_copy, R.attr.colorPrimary)

        // INVISIBLE, not GONE, so these views keep their space and the layout does not jump when
        // they appear.
        pathDivider.visibility = View.INVISIBLE
        questionWrapper.visibility = View.INVISIBLE
        notifyProgress(0)
        shouldResetState = false
    }

    /**
     * itemView must hold both pb_progress and tv_question_progress, or the !! throws. The value
     * runs from range.first to range.last over 2000 ms, and last is inclusive: 0..100 ends at 100,
     * while 0 until 100 ends at 99.
     */
    fun animateProgress(itemView: View, range: IntRange, doOnAnimationEnd: () -> Unit) {
        val progressBar = itemView.findViewById<ProgressBar>(R.id.pb_progress)!!
        val progressTextView = itemView.findViewById<TextView>(R.id.tv_question_progress)!!

        val animator = ValueAnimator.ofInt(range.first, range.last)
            .setDuration(2000)

        animator.interpolator = ProgressInterpolator(1)
        animator.addUpdateListener(ProgressUpdateListener(1, progressBar, progressTextView))
        animator.addListener(ProgressAnimatorListener(this, animator, doOnAnimationEnd, 1))
        runningAnimators.add(animator)
        animator.start()
    }
}
