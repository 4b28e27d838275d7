/*
 * Shows the onboarding setup as a column of progress rows that fill one after another, with a
 * reviews pager beneath them. setUpContent inflates one row for each Setup value that has an entry
 * in SetupInfos.byStep, keeps the row bindings in progressViews and seeds the view model's first
 * step. The currentStep observer then animates that row, and each animation's end asks the view
 * model for the next step, so the rows fill as a chain. After the last row the title changes and
 * the host is told that setup is finished. The reviews pager and the view model's progress counter
 * follow each other in both directions.
 */
package feature.onboarding_journey.steps.additional_setup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.viewpager.widget.ViewPager
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.presentation.BaseViewModel
import unnamed.BaseJourneyFragment
import androidx.viewbinding.ViewBindings
import unnamed.ProgressInterpolator
import unnamed.ReviewsPagerAdapter
import unnamed.ScreenOnboardingJourneySetupProgressBinding
import unnamed.Setup
import unnamed.SetupInfo
import unnamed.SetupInfos
import unnamed.SetupInfos as FeatureFlags
import unnamed.SetupProgressBinding
import unnamed.SetupProgressStep
import unnamed.colorFromAttr
import unnamed.fadeAnimated
import unnamed.italic
import unnamed.setTextAnimated
import unnamed.viewBinding
import unnamed.visibleAnimated
import unnamed.visibleOrGone

class JourneyAdditionalSetupFragment : BaseJourneyFragment<JourneyAdditionalSetupViewModel>(
    R.layout.screen_onboarding_journey_setup_progress
) {

    override val viewModel by viewModel<JourneyAdditionalSetupViewModel>()
    private val binding by viewBinding(ScreenOnboardingJourneySetupProgressBinding::bind)

    /**
     * The map keeps insertion order, so values.elementAtOrNull(position) finds the right row for a
     * step only while SetupInfos.byStep iterates in the same order as Setup.values().
     */
    val progressViews =
        mutableMapOf<Setup, SetupProgressBinding>()

    override val contentTopPadding: Int get() = 0
    var hasAnimated = false

    private var setupAnimator: ValueAnimator? = null

    override fun onDestroyView() {
        setupAnimator?.removeAllListeners()
        setupAnimator?.cancel()
        // Dropping the reference releases the animator, whose listeners hold the row bindings of
        // the destroyed view.
        setupAnimator = null
        super.onDestroyView()
    }

    /**
     * This is the time one row takes to fill from 0 to 100: 7 seconds with extended setup,
     * otherwise 4.
     */
    val animationDuration = if (FeatureFlags.isExtendedSetup()) {
        7000L
    } else {
        4000L
    }

    override fun setUpContent() {
        super.setUpContent()
        val binding = binding

        // Clears rows from an earlier call, so a repeated setup does not stack duplicate rows, and
        // progressViews entries are overwritten by key.
        binding.vSetupProgressContainer.removeAllViews()
        val iterator = Setup.values().iterator()
        while (iterator.hasNext()) {
            val setup = iterator.next()
            val info = SetupInfos.byStep[setup] ?: continue
            // This looks at the remaining Setup values, so the divider shows whenever any value
            // follows, even one without an info entry.
            val hasNext = iterator.hasNext()

            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_journey_setup_progress, null, false)
            // Each lookup records its id so a missing child is reported by name.
            var missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.iv_complete
                val ivComplete = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_complete)
                if (ivComplete != null) {
                    missingId = R.id.pb_setup_progress
                    val pbSetupProgress =
                        ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.pb_setup_progress)
                    if (pbSetupProgress != null) {
                        missingId = R.id.tv_setup_progress
                        val tvSetupProgress = ViewBindings.findChildViewById<TextView>(view, R.id.tv_setup_progress)
                        if (tvSetupProgress != null) {
                            missingId = R.id.tv_setup_title
                            val tvSetupTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_setup_title)
                            if (tvSetupTitle != null) {
                                val root = view as FrameLayout
                                val setupProgressBinding = SetupProgressBinding(
                                    root, divider, ivComplete, pbSetupProgress, tvSetupProgress, tvSetupTitle
                                )
                                tvSetupTitle.text = getString(info.title)
                                // The row stays dimmed until animateSetupProgress brings it to
                                // full opacity.
                                tvSetupTitle.alpha = 0.2f
                                divider.visibleOrGone(hasNext, false, 0, 14)
                                binding.vSetupProgressContainer.addView(root)
                                progressViews[setup] = setupProgressBinding
                                continue
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed, because a complete row ends its iteration with
            // continue.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        val wrapperProofs = binding.wrapperProofs
        wrapperProofs.visibleAnimated(false, 0, 6)
        wrapperProofs.alpha = 1f

        binding.tvTitle.setTextAnimated(
            italic(
                binding.root.colorFromAttr(R.attr.colorPrimary),
                getString(R.string.journey_additional_questions_title)
            )
        )

        BaseJourneyFragment.dispatchBottomInset(this, 0)

        // Runs on every layout pass and is never removed, so the scroll's bottom padding keeps
        // matching the proofs block's current height.
        wrapperProofs.viewTreeObserver.addOnGlobalLayoutListener {
            applyBottomInset(wrapperProofs.height)
        }

        val model = viewModel
        val setupInfoList = SetupInfos.byStep.values.toList()
        val first = setupInfoList.firstOrNull()
        // With no entries nothing is seeded, so no row ever animates and the finished title never
        // appears.
        if (first != null) {
            // Position 0 lines up with the first row added above, and nextStep later works out
            // isLast from totalSteps.
            BaseViewModel.assignValue(model.currentStep, SetupProgressStep(first, 0, false))
            BaseViewModel.assignValue(model.totalSteps, setupInfoList)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) = binding.run {
        super.onViewCreated(view, bundle)

        tvTitle.text = italic(
            root.colorFromAttr(R.attr.colorPrimary),
            getString(R.string.journey_additional_questions_title)
        )

        val context = requireContext()
        ReviewsPagerAdapter(context, 1).also {
            vpReviews.adapter = it
        }

        // Writing the user's page back into progress keeps the view model's timer increment
        // counting from the page actually shown.
        vpReviews.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                BaseViewModel.assignValue(viewModel.progress, position)
            }
        })
    }

    override fun observeViewModel() {
        with(binding) {
            observe(viewModel.currentStep) { step ->
                progressViews.values.elementAtOrNull(step.position)?.let {
                    animateSetupProgress(it, step.info, step.isLast)
                }
            }
            observe(viewModel.shouldShowReviews) { wrapperProofs.visibleAnimated(it, 0, 6) }
            observe(viewModel.progress) { vpReviews.setCurrentItem(it, true) }
        }
    }

    override fun onBottomInsetChanged(inset: Int) {
        viewModel
    }

    @Keep
    private fun animateSetupProgress(
        setupProgressBinding: SetupProgressBinding,
        setupInfo: SetupInfo,
        isLast: Boolean
    ) {
        setupProgressBinding.tvSetupTitle.text = getString(setupInfo.progressTitle)
        setupProgressBinding.tvSetupTitle.alpha = 1f
        setupProgressBinding.pbSetupProgress.visibleAnimated(true, 0, 6)
        setupProgressBinding.divider.fadeAnimated(true, 0, 6)

        // Each row's animator is started from the previous one's end callback. setupAnimator
        // therefore holds the latest animator, which is the one onDestroyView cancels.
        val animator = ValueAnimator.ofInt(0, 100).setDuration(animationDuration)
        setupAnimator = animator
        animator.interpolator = ProgressInterpolator()
        animator.addUpdateListener {
            setupProgressBinding.pbSetupProgress.progress = it.animatedValue as Int
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // Android also calls this after cancel(), but onDestroyView removes the listeners
            // before it cancels, so a cancelled animation neither shows the icon nor steps on.
            override fun onAnimationEnd(animation: Animator) {
                setupProgressBinding.ivComplete.visibleAnimated(true, 0, 6)
                // The next step's currentStep change reaches the observer, which starts the next
                // row, while the last row ends the chain instead.
                if (isLast) showFinishedTitle() else viewModel.nextStep()
            }
        })
        animator.start()
    }

    override fun applyBottomInset(inset: Int) {
        val scroll = binding.scroll
        // Called from the global layout listener with the proofs block's height, so the scroll
        // content can be scrolled clear of that height. Only the bottom padding changes.
        scroll.setPadding(
            scroll.paddingLeft,
            scroll.paddingTop,
            scroll.paddingRight,
            inset,
        )
    }

    private fun showFinishedTitle() {
        val binding = binding
        // The setup is done: the host shows its Continue button.
        notifyProgress(1)
        binding.wrapperProofs.fadeAnimated(true, 0, 6)
        binding.tvTitle.setTextAnimated(
            italic(
                binding.root.colorFromAttr(R.attr.colorPrimary),
                getString(R.string.journey_additional_questions_title_finish)
            )
        )
    }

}
