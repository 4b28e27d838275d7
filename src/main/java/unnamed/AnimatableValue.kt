/*
 * Moves a float value toward zero one frame at a time, taking the frame clock and an optional
 * duration scale from the calling coroutine's context. The running flag stops two animations on
 * one instance from overlapping. Each frame callback receives this instance. lastFrameTime,
 * velocity and running are reset when animateTo ends, whether normally or by exception.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimatableValue(spec: TransitionSpec) {
  val vectorizedSpec: VectorizedSpec = spec.vectorize(VectorConverters.FLOAT)

  var lastFrameTime = Long.MIN_VALUE
  var velocity: FloatVector = ZERO
  var running = false
  var value = 0f

  companion object {
    val ZERO = FloatVector(0.0f)
  }

  suspend fun animateTo(
    onFrame: (Float) -> Unit,
    onFinished: () -> Unit
  ) {
    // Only one animation may run per instance, and a second call while running is reported through
    // Checks.failure.
    if (running) Checks.failure("animateToZero called while previous animation is running")

    // A missing scale counts as 1. A scale of 0 lets the loop below run at most one frame, because
    // the while condition is then false.
    val scale = coroutineContext[DurationScaleKeys.KEY] as DurationScale?
    val duration = scale?.scaleFactor ?: 1f
    running = true
    try {
      do {
        // Values within 0.01 of zero count as settled, so no further frame is requested in the
        // loop.
        if (abs(value) < 0.01f) {
          break
        }

        FrameClocks.frameClockOf(coroutineContext).awaitFrame(AnimationFrame(this, duration, onFrame))
        onFinished()
      } while (duration != 0f)

      // Runs one more frame unless the value already reached zero.
      if (abs(value) != 0f) {
        FrameClocks.frameClockOf(coroutineContext).awaitFrame(FrameBlock(this, onFrame, 9))
        onFinished()
      }
    } finally {
      // Resetting in finally means cancellation also clears running, which lets a later animateTo
      // call start.
      lastFrameTime = Long.MIN_VALUE
      velocity = ZERO
      running = false
    }
  }
}
