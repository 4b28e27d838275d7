/*
 * Builds suspend lambdas run on a CoroutineScope: passing a value to a receiver, running an action
 * after a delay, collecting UI change signals, or animating to a target value with the default
 * curve.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The value goes to the owner's receiver at once; nothing suspends first.
 */
fun sendValue(owner: ValueOwner, value: Long): suspend CoroutineScope.() -> Unit = {
    owner.receiver.accept(value)
}

/** Runs [action] once [delayMillis] have passed. */
fun delayedAction(delayMillis: Long, action: () -> Unit): suspend CoroutineScope.() -> Unit = {
    delay(delayMillis)
    action()
}

/** Collects UI change signals until the scope is cancelled. */
fun collectUiChanges(detector: DeadClickDetector): suspend CoroutineScope.() -> Unit = {
    detector.logger.log("Starting UI change signal collection for dead click detection")
    detector.signalSource.uiChanges.flow.collect(UiChangeCollector(1))
}

/**
 * Suspends in animateTo until the animation to the target ends or the scope is cancelled.
 */
fun animateValue(animation: ValueAnimation, value: Long): suspend CoroutineScope.() -> Unit = {
    animation.animateTo(AnimationTarget(value), AnimationDefaults.curve)
}

fun animateElement(element: AnimatedElement, value: Long): suspend CoroutineScope.() -> Unit = {
    element.animation.animateTo(AnimationTarget(value), AnimationDefaults.curve)
}
