/*
 * Runs an animation loop over shared holders: targetHolder carries the target, animatableHolder
 * the animated value and stateHolder the running state. The keepGoing holder decides whether the
 * loop repeats. Because keepGoing is also handed to StepCallback, callbacks from the animation can
 * continue the loop.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

// Moves the animated value towards the target. Gaps of at least maxStep are covered one step at a
// time, each step followed by a short animation. Smaller gaps are dispatched at once. Either way it
// then waits for the next change.
suspend fun runValueAnimationStep(
    scope: dbc,
    targetHolder: v0b,
    animatableHolder: y0b,
    stateHolder: y0b,
    maxStep: Float,
    controller: ScrollAnimationController,
    maxDistance: Float,
    animationSpec: ScrollDispatcher,
) {
    val keepGoing = u0b(0)
    keepGoing.a = true

    while (keepGoing.a) {
        keepGoing.a = false
        val distance = targetHolder.a - ((animatableHolder.a as lv).b.value as Number).toFloat()
        // While stateHolder reports running, the else branch dispatches the whole distance at
        // once, even when it exceeds maxStep.
        val isRunning = (stateHolder.a as AnimationStepState).isRunning

        if (!isRunning && !(abs(distance) < maxStep)) {
            // Example: target 30, current 0 and maxStep 10 give a step of 10. With maxDistance 4,
            // the remaining 20 yields elapsed = round(20 / 4) = 5, and the later wait is 50 - 5 =
            // 45.
            val step = distance.sign * maxStep
            controller.dispatchScroll(scope, step)
            val current = animatableHolder.a as lv
            val updated = dyf.k(current, (current.b.value as Number).toFloat() + step, 0.0f, 30)
            animatableHolder.a = updated
            val elapsed = (abs(targetHolder.a - (updated.b.value as Number).toFloat()) / maxDistance)
                .roundToInt()
                .coerceAtMost(100)

            val animated = animatableHolder.a as lv
            val targetValue = targetHolder.a
            val onStep = StepCallback(controller, stateHolder, targetHolder, animationSpec, keepGoing, 5)
            val start = v0b(0)
            start.a = (animated.b.value as Number).toFloat()
            xa2.k(
                animated,
                targetValue,
                csf.M(elapsed, 0, na4.b, 2),
                true,
                AnimationFrameCallback(start, controller, scope, onStep, 6),
            )
            // If the callback already set keepGoing during the animation, the wait is skipped and
            // the loop repeats at once.
            if (!keepGoing.a) {
                keepGoing.a = ScrollAnimationController.awaitNextStep(
                    controller,
                    stateHolder,
                    targetHolder,
                    animationSpec,
                    animatableHolder,
                    50L - elapsed,
                )
            }
        } else {
            controller.dispatchScroll(scope, distance)
            keepGoing.a = ScrollAnimationController.awaitNextStep(
                controller,
                stateHolder,
                targetHolder,
                animationSpec,
                animatableHolder,
                50L,
            )
        }
    }
}
