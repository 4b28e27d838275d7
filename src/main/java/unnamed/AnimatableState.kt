/*
 * Animates a single value over an AnimationState while tracking its target, a running flag and
 * lower and upper bounds. animateTo, snapTo and stop each hand a block to the same mutatorMutex,
 * so changes to the animation pass through one lock rather than touching the state directly.
 * Default bounds are picked once in init from the dimension of the value's vector, and
 * endAnimation clears the velocity, the frame time and the running flag.
 */
package unnamed

import androidx.compose.animation.core.AnimationState

/** Holds a value that is animated under a mutex and kept within its lower and upper bounds. */
class AnimatableState(
    initialValue: Any?,
    val converter: ValueConverter,
    val visibilityThreshold: Any? = null,
) {
    val state = AnimationState(converter, initialValue)

    val isRunning = mutableStateOf(false)

    val targetValue = mutableStateOf(initialValue)

    val mutatorMutex = MutatorMutex()

    val defaultSpringSpec = SpringSpec(visibilityThreshold = visibilityThreshold)

    val defaultLowerBound: AnimationVector

    val defaultUpperBound: AnimationVector

    val lowerBound: AnimationVector

    val upperBound: AnimationVector

    init {
        // The default bounds depend on the dimension of the value's vector.
        val velocityVector = state.velocityVector
        defaultLowerBound =
            when (velocityVector) {
                is Vector1D -> defaultLowerBound1D
                is Vector2D -> defaultLowerBound2D
                is Vector3D -> defaultLowerBound3D
                else -> defaultLowerBound4D
            }
        defaultUpperBound =
            when (velocityVector) {
                is Vector1D -> defaultUpperBound1D
                is Vector2D -> defaultUpperBound2D
                is Vector3D -> defaultUpperBound3D
                else -> defaultUpperBound4D
            }
        lowerBound = defaultLowerBound
        upperBound = defaultUpperBound
    }

    /** Current value of the animation. */
    val value: Any?
        get() = state.value

    /**
     * Seeds the new animation with the current velocity, so a value that is still moving keeps its
     * speed. It starts from the last recorded frame time and returns the result of the mutex
     * block.
     */
    suspend fun animateTo(
        targetValue: Any?,
        animationSpec: AnimationSpec = defaultSpringSpec,
        block: ((AnimatableState) -> Unit)? = null,
    ): Any? {
        val initialVelocity = converter.convertFromVector(state.velocityVector)
        val animation = targetBasedAnimation(animationSpec, converter, value, targetValue, initialVelocity)
        val startTimeNanos = state.lastFrameTimeNanos
        return mutatorMutex.mutate(AnimateToBlock(this, initialVelocity, animation, startTimeNanos, block, null))
    }

    /**
     * Clamps each component separately. With bounds 0 to 1, a vector of (1.5, 0.4) becomes (1.0,
     * 0.4) and is converted back. A value already in range skips the conversion and comes back as
     * the same object.
     */
    fun coerceToBounds(value: Any?): Any? {
        val defaultLowerBound = defaultLowerBound
        val lowerBound = lowerBound
        val hasDefaultLowerBound = lowerBound == defaultLowerBound
        val upperBound = upperBound
        if (!hasDefaultLowerBound || upperBound != defaultUpperBound) {
            // If value is within the bounds, the original value is returned unchanged.
            val vector = converter.convertToVector(value)
            var clamped = false
            for (i in 0 until vector.size()) {
                if (vector.get(i) < lowerBound.get(i) || vector.get(i) > upperBound.get(i)) {
                    vector.set(i, clampFloat(vector.get(i), lowerBound.get(i), upperBound.get(i)))
                    clamped = true
                }
            }
            if (clamped) {
                return converter.convertFromVector(vector)
            }
        }
        return value
    }

    /**
     * Leaves the state ready for a fresh start: the velocity is reset, the frame time is set to
     * Long.MIN_VALUE and the running flag is cleared.
     */
    fun endAnimation() {
        val state = state
        state.velocityVector.reset()
        state.lastFrameTimeNanos = Long.MIN_VALUE
        isRunning.value = false
    }

    suspend fun snapTo(targetValue: Any?) {
        mutatorMutex.mutate(SnapBlock(3.toByte(), null, this, targetValue))
    }

    suspend fun stop() {
        mutatorMutex.mutate(StopBlock(this, null, 0.toByte()))
    }
}
