package com.miretra.books.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import unnamed.CompositionLoadedListener

/**
 * Plays composition tasks step by step, animating forwards or backwards
 * through the intermediate steps until the current step is reached.
 */
class LottieAnimationPipelineView(
    context: Context,
    attrs: AttributeSet?
) : LottieAnimationView(context, attrs) {

    companion object {
        const val DEFAULT_STEP = 0
    }

    sealed class PipelineState(val step: Int) {
        class Settled(step: Int) : PipelineState(step)
        class Active(step: Int) : PipelineState(step)
        sealed class Transitioning(step: Int) : PipelineState(step) {
            class Advancing(step: Int) : Transitioning(step)
            class Reversing(step: Int) : Transitioning(step)
        }

        override fun toString(): String {
            return "$javaClass, step=$step"
        }
    }

    /** Composition Tasks definitions. */
    private var compositionTasks: List<LottieTask<LottieComposition>> = emptyList()

    /** Current animation step. */
    var currentStep = DEFAULT_STEP
        set(value) {
            // Steps past the end of the task list are stored but start no animation.
            if (value < compositionTasks.size) {
                setupAnimationToNextStep(value)
            }
            // Assigned only after setup, because setupAnimationToNextStep compares the new step
            // against the old currentStep.
            field = value
        }

    // Current state of the pipeline.
    private var state: PipelineState = PipelineState.Settled(0)

    // Accepts only lists that contain the current step.
    fun setCompositionTaskList(actions: List<LottieTask<LottieComposition>>) {
        // Lists that do not reach the current step are ignored. For example, with currentStep 2 a
        // two-item list is rejected.
        if (actions.size <= currentStep) return
        compositionTasks = actions
        // Here nextStep equals currentStep, so setup plays the current step from the new list.
        setupAnimationToNextStep(currentStep)
    }

    fun getCompositionTaskList(): List<LottieTask<LottieComposition>> {
        return compositionTasks
    }

    // Advance the pipeline whenever an animation ends.
    init {
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Nothing to do.
            }

            override fun onAnimationEnd(animation: Animator) {
                advanceStep()
            }

            override fun onAnimationCancel(animation: Animator) {
                // Nothing to do.
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Nothing to do.
            }
        })
    }

    /**
     * Listens for the composition task of [step], if there is one.
     */
    fun playStep(step: Int, isSpeedRecovered: Boolean = true) {
        compositionTasks.getOrNull(step)?.addListener(CompositionLoadedListener(this, isSpeedRecovered))
    }

    // Moves the pipeline one step towards the current step.
    fun advanceStep() {
        // Advancing and Reversing move one step per finished animation. Advancing ends in Active
        // at currentStep, which plays that step. Reversing ends Settled there. Active settles on
        // its own step, and Settled stays unchanged.
        val next = when (val current = state) {
            is PipelineState.Transitioning.Advancing -> {
                val nextState = (current.step + 1)
                if (nextState == currentStep) PipelineState.Active(nextState)
                else PipelineState.Transitioning.Advancing(nextState)
            }
            is PipelineState.Transitioning.Reversing -> {
                val nextState = (current.step - 1)
                if (nextState == currentStep) {
                    PipelineState.Settled(nextState)
                } else PipelineState.Transitioning.Reversing(nextState)
            }
            is PipelineState.Active -> {
                PipelineState.Settled(current.step)
            }
            else -> current
        }
        setState(next)
    }

    private fun setState(next: PipelineState) {
        val current = state
        // Normal speed by default; the transition branches override it.
        speed = 1f
        when (next) {
            is PipelineState.Active -> {
                this.playStep(next.step)
            }
            is PipelineState.Transitioning.Advancing -> {
                // Entering Advancing from another state loads nothing and only doubles the speed.
                // Later Advancing steps load each next task.
                if (current is PipelineState.Transitioning.Advancing) {
                    this.playStep(next.step)
                }
                speed = 2f
            }
            is PipelineState.Transitioning.Reversing -> {
                speed = -2f
                when (current) {
                    is PipelineState.Transitioning.Reversing -> {
                        this.playStep(next.step)
                    }
                    is PipelineState.Transitioning.Advancing -> {
                        // Reversing interrupts an advance by keeping forward double speed, so the
                        // running animation finishes before stepping back.
                        speed = 2f
                    }
                    is PipelineState.Settled -> {
                        this.d()
                    }
                    else -> Unit // do nothing
                }
            }

            is PipelineState.Settled -> {
                // Settling after reversing loads the step and jumps to its end.
                when (current) {
                    is PipelineState.Transitioning.Reversing -> {
                        compositionTasks.getOrNull(next.step)
                            ?.addListener(CompositionLoadedListener(this, false))
                        // Progress 1 shows the final frame of the settled step.
                        this.progress = 1f
                    }
                    else -> Unit // do nothing
                }
            }
        }
        // Assigned last, because the branches above compare against the previous state.
        state = next
    }

    private fun setupAnimationToNextStep(nextStep: Int) {
        val isAdvanced = (nextStep > currentStep)
        val current = state
        // A transition starts only when the step changes: whenever the pipeline is not Settled, or
        // when it moves back to a different step. A Settled pipeline moving forward jumps to Active
        // at the new step, and an unchanged step (or a new task list) plays at once. For example,
        // Settled at 0 with the step set to 2 plays step 2 directly.
        if (nextStep != currentStep && (current.step != nextStep && !isAdvanced || current !is PipelineState.Settled)) {
            val transition = if (isAdvanced) {
                PipelineState.Transitioning.Advancing(currentStep)
            } else {
                PipelineState.Transitioning.Reversing(currentStep)
            }
            // Start a transition only if it differs from the running one.
            if (current::class != transition::class) {
                setState(transition)
            }
        } else {
            setState(PipelineState.Active(nextStep))
        }
    }
}
