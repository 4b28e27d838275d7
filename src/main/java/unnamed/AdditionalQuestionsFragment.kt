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
import kotlin.ranges.IntRange

/**
 * Onboarding screen with yes and no buttons for a list of questions. It animates a progress bar
 * for each step.
 */
class AdditionalQuestionsFragment : AbstractStatefulController(R.layout.screen_onboarding_journey_additional_questions_esp) {

    private val viewModelFactory = LibraryViewModelFactory(this, 9)
    private val viewModel: AdditionalQuestionsViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, viewModelFactory, 22))
    private val titleView: TextView by lazyViewModelStore(R.id.tv_title, this)
    private val contentWrapper: ViewGroup by lazyViewModelStore(R.id.wrapper_content, this)
    private val stepsWrapper: ViewGroup by lazyViewModelStore(R.id.wrapper_steps, this)
    private val pathDivider: DashedLineView by lazyViewModelStore(R.id.path_divider, this)
    private val questionWrapper: ViewGroup by lazyViewModelStore(R.id.wrapper_question, this)
    private val questionTitleView: TextView by lazyViewModelStore(R.id.tv_question_title, this)
    private val noButton: View by lazyViewModelStore(R.id.btn_no, this)
    private val yesButton: View by lazyViewModelStore(R.id.btn_yes, this)
    private val starsView: View by lazyViewModelStore(R.id.view_stars, this)
    private val socialProofView: View by lazyViewModelStore(R.id.view_social_proof, this)

    /**
     * Guards resetState so its setup runs once. The setup sets this to false, and nothing in this
     * class sets it back.
     */
    private var needsReset = true
    /**
     * Holds animators started by animateProgress so they can be cancelled on stop or reset.
     */
    private val activeAnimators = WeakDelegateList<Animator>(0)

    override fun stopAnimations() {
        activeAnimators.forEach { it.cancel() }
        activeAnimators.clear()
        super.stopAnimations()
    }

    override fun resetState() {
        super.resetState()
        if (needsReset) {
            // Cancels running animators before stepsWrapper is emptied, so none keep updating
            // views removed below.
            activeAnimators.forEach { it.cancel() }
            activeAnimators.clear()

            stepsWrapper.removeAllViews()
            val viewModel = createViewModel()
            val firstQuestion = viewModel.questions.firstOrNull()
            // With an empty question list, the question state is left unchanged.
            if (firstQuestion != null) {
                viewModel.questionState.j(QuestionState(firstQuestion))
            }

            socialProofView.visibility = View.VISIBLE
            starsView.visibility = View.VISIBLE
            titleView.setHtmlText(R.string.journey_additional_questions_title, R.attr.colorPrimary)
            pathDivider.visibility = View.INVISIBLE
            questionWrapper.visibility = View.INVISIBLE
            updateStep(0)

            needsReset = false
        }
    }

    override fun initView() {
        val journey = parentJourney()
        if (journey != null) {
            journey.createViewModel().updateExitToast(ExitToastVisibility(false))
        }

        // Only the appear and disappear transitions stay enabled, so siblings move without
        // animating. The calls are made directly on contentWrapper's LayoutTransition, so one must
        // be set on it.
        contentWrapper.layoutTransition.apply {
            disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGING)
        }

        noButton.setOnClickListener(AnswerClickListener(this, 0))

        yesButton.setOnClickListener(AnswerClickListener(this, 1))

        titleView.setHtmlText(R.string.journey_additional_questions_title, R.attr.colorPrimary)

        createViewModel().questionState.observe(viewLifecycleOwner, ObserverAdapter(QuestionStateCallback(this, 1), 1))
    }

    fun animateProgress(view: View, range: IntRange, function: () -> Unit) {
        val progressBar: ProgressBar = view.findViewById(R.id.pb_progress)
        val progressTextView: TextView = view.findViewById(R.id.tv_question_progress)
        // Counts from range.first to range.last over 1000 ms and ignores the range step. For
        // example, 20..40 reaches 40 after one second.
        ValueAnimator.ofInt(range.first, range.last).apply {
            duration = 1000L
            interpolator = AnimationInterpolator(0)
            addUpdateListener(ProgressUpdateListener(0, progressBar, progressTextView))
            addListener(EndAction(this@AdditionalQuestionsFragment, this, function, 0))
            // Registered before start, so stopAnimations or resetState can cancel it while it
            // runs.
            activeAnimators.add(this)
            start()
        }
    }

    override fun createViewModel() = viewModel
}
