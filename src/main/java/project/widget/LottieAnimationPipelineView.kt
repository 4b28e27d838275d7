package project.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import project.widget.LottieAnimationPipelineView.AnimationStep.Arrived
import project.widget.LottieAnimationPipelineView.AnimationStep.Settled
import project.widget.LottieAnimationPipelineView.AnimationStep.Transition
import unnamed.StepCompositionListener

/**
 * A lottie animation that controls a sequence of lottie animations forwards and backwards by speeding
 * them up and slowing them down, instead of just frame by frame without involving fast forward.
 * Uses the state machine pattern.
 *
 * Usage
 * .setCompositionTaskList (list of composition tasks, one per step)
 * .setCurrentStep (your current step in your sequence of events, so it knows which composition to animate to)
 */
class LottieAnimationPipelineView(
        context: Context, attrs: AttributeSet?
) : LottieAnimationView(context, attrs) {

    /**
     * step is an index into compositionTasks. Transition states move toward currentStep, Arrived
     * has reached it, and Settled is at rest.
     */
    sealed class AnimationStep(val step: Int) {
        sealed class Transition(step: Int) : AnimationStep(step) {
            class Advancing(step: Int) : Transition(step)
            class Reversing(step: Int) : Transition(step)
        }

        class Arrived(step: Int) : AnimationStep(step)
        class Settled(step: Int) : AnimationStep(step)

        final override fun toString(): String {
            return "${this.javaClass}, step=$step"
        }
    }

    private var compositionTasks: List<LottieTask<LottieComposition>> = emptyList()
    private var state: AnimationStep = Settled(INITIAL_STEP)

    var compositionTaskList: List<LottieTask<LottieComposition>>
        get() = compositionTasks
        set(list) {
            // only accept lists that cover the current step
            if (list.size > currentStep) {
                // For example, currentStep 2 needs at least 3 tasks; a shorter list is dropped
                // without error.
                compositionTasks = list
                // The step is unchanged, so no transition runs: the current step plays at once.
                setState(Arrived(currentStep))
            }
        }

    // update current step through this field
    var currentStep: Int = INITIAL_STEP
        set(value) {
            // Runs before field is updated, so setupAnimationToNextStep still compares against the
            // old currentStep. Out-of-range values are stored without starting any animation.
            if (value < compositionTasks.size && value != field) setupAnimationToNextStep(value)
            field = value
        }

    private fun setState(newState: AnimationStep) {
        val prev = state

        val normalSpeed = DEFAULT_SPEED_FORWARD
        val speedFactorGoingIntoIt = DEFAULT_SPEED_ADJUST_FACTOR

        // Start from normal speed, then adjust it for the new state.
        setSpeed(normalSpeed)

        // Transitions run at twice normal speed. Reversing uses a negative speed, so the
        // composition plays backwards.
        when (newState) {
            is Arrived -> {
                playStep(newState.step, loop = true)
            }
            is Transition.Advancing -> {
                if (prev is Transition.Advancing) playStep(newState.step, loop = true)
                setSpeed(normalSpeed * speedFactorGoingIntoIt) // Playing fast
            }
            is Transition.Reversing -> {
                setSpeed(-normalSpeed * speedFactorGoingIntoIt) // Playing fast
                if (prev is Transition.Reversing) {
                    playStep(newState.step, loop = true)
                } else if (prev is Transition.Advancing) {
                    setSpeed(normalSpeed * speedFactorGoingIntoIt)
                } else if (prev is Settled) {
                    // Continues from the current frame instead of loading a composition.
                    resumeAnimation()
                }
            }
            is Settled -> {
                if (prev is Transition.Reversing) {
                    // Reversing ends on a step's last frame, so that composition is loaded without
                    // looping and shown at its end.
                    playStep(newState.step, loop = false)
                    progress = 1f
                }
            }
        }
        state = newState
    }

    private fun setupAnimationToNextStep(nextStep: Int) {
        val dirForward = nextStep > currentStep

        if (state.step == nextStep || dirForward) {
            if (state !is Settled) {

                val newStateAsc = if (dirForward) {
                    Transition.Advancing(currentStep)
                } else {
                    Transition.Reversing(currentStep)
                }
                // States are compared by class only, so a transition already running the same way
                // is not restarted when the target moves.
                if (state::class != newStateAsc::class) {
                    setState(newStateAsc)
                }
                return
            }
            // From Settled the target is shown directly. For example, Settled(0) with currentStep
            // changed from 0 to 2 gives Arrived(2).
            setState(Arrived(nextStep))
            return
        } else {
            // This branch is reached only when moving backwards, so it yields
            // Reversing(currentStep).
            val newStateDesc = if (dirForward) {
                Transition.Advancing(currentStep)
            } else {
                Transition.Reversing(currentStep)
            }

            if (state::class != newStateDesc::class) {
                setState(newStateDesc)
            }
            return
        }
    }

    /**
     * Runs at each animation end. For example, Advancing(0) heading to currentStep 2 becomes
     * Advancing(1), then Arrived(2). Arrived becomes Settled, and Settled stays as it is.
     */
    fun advance() {
        val nextState = when (state) {
            is Transition.Advancing -> {
                val newStep = state.step.inc()
                if (newStep == currentStep) Arrived(newStep) else Transition.Advancing(newStep)
            }
            is Transition.Reversing -> {
                // Clamped so the step remains a valid index.
                val newStep = (state.step.dec()).coerceAtLeast(0)
                if (newStep == currentStep) Settled(newStep) else Transition.Reversing(newStep)
            }
            is Arrived -> Settled(state.step)
            else -> state
        }
        setState(nextState)
    }

    fun playStep(step: Int, loop: Boolean) {
        // A step with no task is ignored.
        compositionTasks.getOrNull(step)?.let { it.addListener(StepCompositionListener(this, loop)) }
    }

    init {
        // Move on to the next state whenever an animation run ends
        addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                advance()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }

    companion object {
        const val INITIAL_STEP: Int = 0
        private const val DEFAULT_SPEED_FORWARD = 1f
        private const val DEFAULT_SPEED_ADJUST_FACTOR = 2f
    }
}
