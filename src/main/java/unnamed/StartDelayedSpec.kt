/*
 * Delays a wrapped animation spec by offset nanoseconds. Before offset, the value and velocity
 * stay at their initial inputs; after it, the base spec sees play time shifted back by offset.
 * Duration and equality both include the offset.
 */
package unnamed

class StartDelayedSpec(
    val base: VectorAnimationSpec,
    val offset: Long
) : VectorAnimationSpec {
    override fun isInfinite(): Boolean {
        return base.isInfinite()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is StartDelayedSpec) {
            return false
        } else {
            return other.offset == offset && other.base == base
        }
    }

    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return base.durationNanos(initialValue, targetValue, initialVelocity) + offset
    }

    override fun hashCode(): Int {
        return base.hashCode() * 31 + offset.hashCode()
    }

    override fun velocityAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Example: with offset 100, play time 250 asks the base spec for time 150.
        if (playTimeNanos < offset) {
            return initialVelocity
        }
        return base.velocityAt(playTimeNanos - offset, initialValue, targetValue, initialVelocity)
    }

    override fun valueAt(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (playTimeNanos < offset) {
            return initialValue
        }
        return base.valueAt(playTimeNanos - offset, initialValue, targetValue, initialVelocity)
    }
}
